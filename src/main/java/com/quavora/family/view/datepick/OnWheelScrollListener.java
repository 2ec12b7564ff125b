package com.quavora.family.view.datepick;

/**
 * 滚轮滚动监听器
 */
public interface OnWheelScrollListener {
    /**
     * 当滚轮开始滚动的时侯调用
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 当滚轮结束滚动的时侯调用
     */
    void onScrollingFinished(WheelView wheel);
}
