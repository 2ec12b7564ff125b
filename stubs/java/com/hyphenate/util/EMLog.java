package com.hyphenate.util;

import android.util.Log;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMLog (no registry serves it): writes to
 * Android's log.
 */
public final class EMLog {

    private EMLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
