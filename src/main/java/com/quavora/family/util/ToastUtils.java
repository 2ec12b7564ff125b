/*
 * Lazily creates one shared instance behind a synchronized getter and shows short toasts through
 * the application context of a given view. A null view makes both showInfo overloads do nothing.
 */
package com.quavora.family.util;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a short message for the screen that the given view belongs to.
 */
public class ToastUtils {

    private static ToastUtils sInstance;

    public static synchronized ToastUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ToastUtils();
        }
        return sInstance;
    }

    public void showInfo(View view, int textId) {
        if (view != null) {
            // The resource id is resolved against the view's own context, then handed on to the
            // String overload.
            showInfo(view, view.getContext().getString(textId));
        }
    }

    public void showInfo(View view, String text) {
        if (view != null) {
            Toast.makeText(view.getContext().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
