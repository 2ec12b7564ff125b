package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMTextMessageBody (no registry serves it): the
 * text of a message.
 */
public class EMTextMessageBody {

    private final String mMessage;

    public EMTextMessageBody(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
