package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMMessage (no registry serves it). Only text
 * messages sent from this device are made here.
 */
public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE }

    public enum Direct { SEND, RECEIVE }

    private final String mFrom;
    private final String mTo;
    private final Object mBody;
    private final long mMsgTime = System.currentTimeMillis();

    /** A text message that user {@code from} sends to user {@code to} now. */
    public EMMessage(String from, String to, String text) {
        mFrom = from;
        mTo = to;
        mBody = new EMTextMessageBody(text);
    }

    public Type getType() {
        return Type.TXT;
    }

    public Direct direct() {
        return Direct.SEND;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    /** The body for {@link #getType()}: here always an {@link EMTextMessageBody}. */
    public Object getBody() {
        return mBody;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    /** Messages made here carry no attributes, so the default is the answer. */
    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        return defaultValue;
    }
}
