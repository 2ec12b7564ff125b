/*
 * Reports an item event as its position plus any extra arguments.
 */
package com.quavora.family.listener;

public interface OnRecyclerViewLongClickItemListener {

    void onItemClick(int position, Object... obj);
}
