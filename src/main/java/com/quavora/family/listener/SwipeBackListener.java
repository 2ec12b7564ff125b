package com.quavora.family.listener;

import com.quavora.family.view.SwipeBackLayout;

/**
 * Host contract that lets the swipe layout be toggled or used to finish.
 */
@SuppressWarnings("all")
public interface SwipeBackListener {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * Scroll out contentView and finish the activity
     */
    void scrollToFinishActivity();
}
