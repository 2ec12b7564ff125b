package com.quavora.family.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout that listener.SwipeBackListener hands out. Nothing in the app uses swiping back yet,
 * so it is a plain frame.
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
