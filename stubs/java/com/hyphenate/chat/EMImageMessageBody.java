package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMImageMessageBody (no registry serves it): the
 * file name of a picture message. The in-memory chat stand-in sends text only.
 */
public class EMImageMessageBody {

    private final String mFileName;

    public EMImageMessageBody(String fileName) {
        mFileName = fileName;
    }

    public String getFileName() {
        return mFileName;
    }
}
