package com.quavora.family.view.datepick;

/**
 * 滚轮改变监听器
 */
public interface OnWheelChangedListener {
    /**
     * 当前项目改变了
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
