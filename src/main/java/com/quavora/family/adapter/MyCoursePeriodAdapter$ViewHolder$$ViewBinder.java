/*
 * Binds the eight view fields of MyCoursePeriodAdapter.ViewHolder to their views in an
 * item_course_period row and routes clicks on ll_right to the holder's onClick. bind runs when the
 * holder calls ButterKnife.bind, and unbind clears the fields again.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class MyCoursePeriodAdapter$ViewHolder$$ViewBinder<T extends com.quavora.family.adapter.MyCoursePeriodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required and type-checked. A missing view or a wrong widget type makes
   * findRequiredView or castView fail with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_period_num, "field 'mTvPeriodNum'");
    target.mTvPeriodNum = (TextView) finder.castView(view, R.id.tv_period_num, "field 'mTvPeriodNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'");
    target.mTvPeriod = (TextView) finder.castView(view, R.id.tv_period, "field 'mTvPeriod'");
    view = finder.findRequiredView(source, R.id.iv_comment_lamp, "field 'mIvCommentLamp'");
    target.mIvCommentLamp = (ImageView) finder.castView(view, R.id.iv_comment_lamp, "field 'mIvCommentLamp'");
    view = finder.findRequiredView(source, R.id.tv_comment_status, "field 'mTvCommentStatus'");
    target.mTvCommentStatus = (TextView) finder.castView(view, R.id.tv_comment_status, "field 'mTvCommentStatus'");
    // ll_right is both a field and a click target, so this view also gets a
    // DebouncingOnClickListener that forwards to target.onClick. The debouncing drops repeat
    // clicks that arrive before the listener re-enables.
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onClick'");
    target.mLlRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
        ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
    target.mLlRootView = (LinearLayout) finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
  }

  /**
   * Only the fields are nulled; the click listener set on ll_right stays on the view.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvPeriodNum = null;
    target.mTvTime = null;
    target.mTvPeriod = null;
    target.mIvCommentLamp = null;
    target.mTvCommentStatus = null;
    target.mLlRight = null;
    target.mLlRootView = null;
  }
}
