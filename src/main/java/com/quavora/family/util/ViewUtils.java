package com.quavora.family.util;

import android.view.View;

/**
 * Shows or hides several views at once; null views are skipped. setViewsVisible(false) makes them
 * invisible and setViewsGone(false) visible again (holders that are recycled rely on both ways).
 */
public class ViewUtils {

    public static void setViewsVisible(boolean visible, View... views) {
        setViews(visible ? View.VISIBLE : View.INVISIBLE, views);
    }

    public static void setViewsGone(boolean gone, View... views) {
        setViews(gone ? View.GONE : View.VISIBLE, views);
    }

    private static void setViews(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
