/*
 * Removes an animated view from its RelativeLayout parent when the animation finishes; the start,
 * cancel and repeat callbacks do nothing.
 */
package com.quavora.family.listener;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;

public class HeartAnimatorListener implements Animator.AnimatorListener {

    private View target;
    private RelativeLayout rootView;

    public HeartAnimatorListener(RelativeLayout rootView,View target){
        this.target = target;
        this.rootView = rootView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * A cancelled Animator reports onAnimationEnd after onAnimationCancel, so the view is removed
     * on cancel too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        //把当前view从父view移除
        rootView.removeView(target);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
