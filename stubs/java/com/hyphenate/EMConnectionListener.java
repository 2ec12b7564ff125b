package com.hyphenate;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMConnectionListener (no registry serves it):
 * told when the chat service is connected (here: after each login) or disconnected.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
