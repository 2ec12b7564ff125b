package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMClient (no registry serves it). The chat
 * service is a sign-in and messaging service, so nothing is contacted: login always succeeds and
 * conversations live in memory on this device (see {@link EMChatManager}).
 */
public class EMClient {

    private static EMClient sInstance = new EMClient();

    private final EMChatManager mChatManager = new EMChatManager();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private final List<EMConnectionListener> mConnectionListeners = new CopyOnWriteArrayList<>();
    private String mCurrentUser;

    public static EMClient getInstance() {
        return sInstance;
    }

    /** Test hook: forgets the signed-in user, every conversation and every listener. */
    public static void reset() {
        sInstance = new EMClient();
    }

    /** Signs in at once (any password) and then tells the connection listeners. */
    public void login(String username, String password, EMCallBack callBack) {
        mCurrentUser = username;
        callBack.onSuccess();
        for (EMConnectionListener listener : mConnectionListeners) {
            listener.onConnected();
        }
    }

    /** The user name of the last login, or null before any. */
    public String getCurrentUser() {
        return mCurrentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        mConnectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        mConnectionListeners.remove(listener);
    }

    /** Test hook: the service drops the connection with this error (206: signed in on another device). */
    public void disconnect(int error) {
        for (EMConnectionListener listener : mConnectionListeners) {
            listener.onDisconnected(error);
        }
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    /** There are no chat groups here, so there is nothing to load. */
    public static class EMGroupManager {
        public void loadAllGroups() {
        }
    }
}
