/*
 * Connects ItemTouchHelper gestures to an OnItemTouchCallbackListener. Drag and swipe are each off
 * until their setters enable them, the allowed directions come from the RecyclerView's layout
 * manager, and moves and swipes are passed on as adapter positions. It also lifts the touched item
 * while it is selected and sets it down on release. The selected holder is kept in a field because
 * the release callback arrives with no holder.
 */
package com.quavora.family.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.quavora.family.util.LogUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class DefaultItemTouchHelpCallback extends ItemTouchHelper.Callback {

    /**
     * Last selected holder, kept so the drop animation can run when onSelectedChanged later
     * receives null; it is not cleared afterwards.
     */
    private RecyclerView.ViewHolder vh;
    private boolean isCanDrag = false;//是否可拖拽
    private boolean isCanSwipe = false;//是否可滑动

    /**
     * 回调监听 用来处理拖动和侧滑事件
     */
    public OnItemTouchCallbackListener onItemTouchCallbackListener;

    public DefaultItemTouchHelpCallback(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
    }

    /**
     * 设置拖拽和滑动的方向
     */

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        int movementFlags = 0;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // GridLayoutManager is checked first because it extends LinearLayoutManager and would
        // otherwise take the linear branch. Any other layout manager leaves movementFlags at 0, so
        // nothing can be dragged or swiped.
        if (manager instanceof GridLayoutManager) {
            //表示可以向上向下左右拖
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT;
            //表示不可侧滑
            swipeFlags = 0;
            // Grid items can be dragged in all four directions, and swiping is off.
            movementFlags = makeMovementFlags(dragFlags, swipeFlags);
        } else if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) manager;
            int orientation = llm.getOrientation();
            // Drag follows the list's scroll axis and swipe runs across it; the vertical case
            // below mirrors this.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                //表示可以向左向右拖 向上向下侧滑
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                movementFlags = makeMovementFlags(dragFlags, swipeFlags);
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                //表示可以向上向下拖
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                //表示可以向左向右侧滑
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                movementFlags = makeMovementFlags(dragFlags, swipeFlags);
            }
        }
        return movementFlags;
    }

    public void setDragEnable(boolean enableDrag) {
        this.isCanDrag = enableDrag;
    }

    public void setSwipeEnable(boolean enableSwipe) {
        this.isCanSwipe = enableSwipe;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // False by default, so long-press dragging stays off until setDragEnable(true); swiping
        // works the same way with setSwipeEnable.
        return isCanDrag;
    }

    /**
     * 是否可滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return isCanSwipe;
    }

    /**
     * 当Item被拖拽的时候被回调
     *
     * @param recyclerView         recyclerView
     * @param srcViewHolder        拖拽的ViewHolder
     * @param targetViewHolder     目标位置的ViewHolder
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        if (onItemTouchCallbackListener != null){

            // The listener's answer goes back to ItemTouchHelper, which treats true as the item
            // having moved; with no listener every move is refused.
            return onItemTouchCallbackListener.onMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());

        }
        return false;
    }

    /**
     * 当用户侧滑Item达到侧滑条件时调用此方法
     *
     *
     * @param viewHolder 侧滑的ViewHolder
     * @param swipeDir   侧滑的方向
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        if (onItemTouchCallbackListener != null){

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder's item was
            // removed before the swipe finished, and the listener receives that value unchanged.
            onItemTouchCallbackListener.onSwiped(viewHolder.getAdapterPosition());

        }
    }

    //Item被选中时播放抬起动画 松开时播放放下动画
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        LogUtils.e("hyq", "onSelectedChanged");
        // A non-null holder means a drag or swipe has started; null means the gesture ended and
        // the remembered holder is animated back down.
        if (viewHolder != null) {
            vh = viewHolder;
            pickUpAnimation(viewHolder.itemView);
        } else if (vh != null) {
            pickDownAnimation(vh.itemView);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    //item被选中动画
    private void pickUpAnimation(View view) {
        // Over 300 ms the item rises from translationZ 1 to 10 and scales from 1 to 1.1 on both
        // axes. Only the translationZ animator gets the decelerate curve; the scale animators keep
        // the animator default.
        ObjectAnimator flick_alpha = ObjectAnimator.ofFloat(view, "translationZ", 1f, 10f);
        ObjectAnimator flick_scalex = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f);
        ObjectAnimator flick_scaley = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f);
        flick_alpha.setInterpolator(new DecelerateInterpolator());
        AnimatorSet flick = new AnimatorSet();
        flick.setDuration(300);
        flick.playTogether(flick_alpha, flick_scalex, flick_scaley);
        flick.start();
    }

    //item放松动画
    private void pickDownAnimation(View view) {
        // Exact reverse of pickUpAnimation's values: translationZ goes from 10 to 1 and scale from
        // 1.1 to 1, also over 300 ms.
        ObjectAnimator flick_alpha = ObjectAnimator.ofFloat(view, "translationZ", 10f, 1f);
        ObjectAnimator flick_scalex = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1f);
        ObjectAnimator flick_scaley = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1f);
        flick_alpha.setInterpolator(new DecelerateInterpolator());
        AnimatorSet flick = new AnimatorSet();
        flick.setDuration(300);
        flick.playTogether(flick_alpha, flick_scalex, flick_scaley);
        flick.start();
    }
}
