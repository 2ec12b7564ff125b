package com.quavora.family.util;

import android.view.View;

/**
 * Shows or hides several views at once. Null views are skipped, and nothing changes when the flag
 * is false.
 */
public class ViewUtils {

    public static void setViewsVisible(boolean visible, View... views) {
        setViews(visible, View.VISIBLE, views);
    }

    public static void setViewsGone(boolean gone, View... views) {
        setViews(gone, View.GONE, views);
    }

    private static void setViews(boolean apply, int visibility, View... views) {
        if (!apply) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
