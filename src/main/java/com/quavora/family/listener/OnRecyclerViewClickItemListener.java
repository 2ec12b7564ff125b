package com.quavora.family.listener;

/**
 * obj may be empty; implementations must check its length before indexing.
 */
public interface OnRecyclerViewClickItemListener {

    /**
     * 点击Item
     *
     * @param position Item位置
     * @param obj   传递参数
     */
    void onItemClick(int position, Object... obj);
}
