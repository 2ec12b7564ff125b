package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMConversation (no registry serves it): the
 * messages exchanged with one user, oldest first, held in memory.
 */
public class EMConversation {

    private final String mUserName;
    private final List<EMMessage> mMessages = new CopyOnWriteArrayList<>();

    EMConversation(String userName) {
        mUserName = userName;
    }

    public String getUserName() {
        return mUserName;
    }

    public List<EMMessage> getAllMessages() {
        return mMessages;
    }

    public EMMessage getLastMessage() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    /** Only this device's own sent messages are held here, so none is unread. */
    public int getUnreadMsgCount() {
        return 0;
    }
}
