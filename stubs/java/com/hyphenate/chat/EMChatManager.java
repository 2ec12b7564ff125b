package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's chat manager (no registry serves it): keeps the
 * conversations in memory, keyed by the other party's chat user name.
 */
public class EMChatManager {

    /** Synchronized on itself, as its readers lock it while iterating. */
    private final Map<String, EMConversation> mConversations =
            Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
    private final List<EMMessageListener> mListeners = new CopyOnWriteArrayList<>();

    /** Everything is already in memory. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return mConversations;
    }

    /** The conversation with the given user, made empty on first use. */
    public EMConversation getConversation(String username) {
        synchronized (mConversations) {
            EMConversation conversation = mConversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                mConversations.put(username, conversation);
            }
            return conversation;
        }
    }

    /** Adds the message to the conversation with its receiver and reports it delivered. */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).getAllMessages().add(message);
        for (EMMessageListener listener : mListeners) {
            listener.onMessageDeliveryAckReceived(Collections.singletonList(message));
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        mListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        mListeners.remove(listener);
    }
}
