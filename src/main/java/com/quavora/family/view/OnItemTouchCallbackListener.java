/*
 * Receives drag moves and swipes as adapter positions from DefaultItemTouchHelpCallback.
 */
package com.quavora.family.view;

/**
 * 回调监听 用来处理拖动和侧滑事件
 */
public interface OnItemTouchCallbackListener {

    boolean onMove(int srcPosition, int targetPosition);

    void onSwiped(int adapterPosition);
}
