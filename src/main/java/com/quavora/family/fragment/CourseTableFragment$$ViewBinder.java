/*
 * Connects CourseTableFragment's view fields to the views of its inflated layout and releases them
 * again. bind looks up eighteen ids in source through the ButterKnife Finder, casts each found
 * view to its field's type and stores it on the target. unbind sets the same eighteen fields back
 * to null. bind must run before the fragment reads any of these fields, and unbind once its view
 * is gone, so the fragment no longer points at the old hierarchy.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

/**
 * The type bound T allows any subclass of CourseTableFragment to be bound, since only the fields
 * declared there are touched.
 */
public class CourseTableFragment$$ViewBinder<T extends CourseTableFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from source, so
   * a layout that lacks any of these views stops binding instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. Each pair finds a view by id, then castView
    // converts it to the field's declared type (TextView, LinearLayout or RelativeLayout), and the
    // quoted text only labels the field in error messages.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.ll_column0, "field 'mLlColumn0'");
    target.mLlColumn0 = finder.castView(view, R.id.ll_column0, "field 'mLlColumn0'");
    view = finder.findRequiredView(source, R.id.tv_day_w1, "field 'mTvDayW1'");
    target.mTvDayW1 = finder.castView(view, R.id.tv_day_w1, "field 'mTvDayW1'");
    view = finder.findRequiredView(source, R.id.ll_column1, "field 'mLlColumn1'");
    target.mLlColumn1 = finder.castView(view, R.id.ll_column1, "field 'mLlColumn1'");
    view = finder.findRequiredView(source, R.id.tv_day_w2, "field 'mTvDayW2'");
    target.mTvDayW2 = finder.castView(view, R.id.tv_day_w2, "field 'mTvDayW2'");
    view = finder.findRequiredView(source, R.id.ll_column2, "field 'mLlColumn2'");
    target.mLlColumn2 = finder.castView(view, R.id.ll_column2, "field 'mLlColumn2'");
    view = finder.findRequiredView(source, R.id.tv_day_w3, "field 'mTvDayW3'");
    target.mTvDayW3 = finder.castView(view, R.id.tv_day_w3, "field 'mTvDayW3'");
    view = finder.findRequiredView(source, R.id.ll_column3, "field 'mLlColumn3'");
    target.mLlColumn3 = finder.castView(view, R.id.ll_column3, "field 'mLlColumn3'");
    view = finder.findRequiredView(source, R.id.tv_day_w4, "field 'mTvDayW4'");
    target.mTvDayW4 = finder.castView(view, R.id.tv_day_w4, "field 'mTvDayW4'");
    view = finder.findRequiredView(source, R.id.ll_column4, "field 'mLlColumn4'");
    target.mLlColumn4 = finder.castView(view, R.id.ll_column4, "field 'mLlColumn4'");
    view = finder.findRequiredView(source, R.id.tv_day_w5, "field 'mTvDayW5'");
    target.mTvDayW5 = finder.castView(view, R.id.tv_day_w5, "field 'mTvDayW5'");
    view = finder.findRequiredView(source, R.id.ll_column5, "field 'mLlColumn5'");
    target.mLlColumn5 = finder.castView(view, R.id.ll_column5, "field 'mLlColumn5'");
    view = finder.findRequiredView(source, R.id.tv_day_w6, "field 'mTvDayW6'");
    target.mTvDayW6 = finder.castView(view, R.id.tv_day_w6, "field 'mTvDayW6'");
    view = finder.findRequiredView(source, R.id.ll_column6, "field 'mLlColumn6'");
    target.mLlColumn6 = finder.castView(view, R.id.ll_column6, "field 'mLlColumn6'");
    view = finder.findRequiredView(source, R.id.tv_day_w7, "field 'mTvDayW7'");
    target.mTvDayW7 = finder.castView(view, R.id.tv_day_w7, "field 'mTvDayW7'");
    view = finder.findRequiredView(source, R.id.ll_column7, "field 'mLlColumn7'");
    target.mLlColumn7 = finder.castView(view, R.id.ll_column7, "field 'mLlColumn7'");
    view = finder.findRequiredView(source, R.id.ll_width, "field 'mLlWidth'");
    target.mLlWidth = finder.castView(view, R.id.ll_width, "field 'mLlWidth'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'");
    target.mRlRootView = finder.castView(view, R.id.rl_root_view, "field 'mRlRootView'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so after the fragment's view is
   * destroyed none of them still reference its views.
   */
  @Override public void unbind(T target) {
    target.mTvMonth = null;
    target.mLlColumn0 = null;
    target.mTvDayW1 = null;
    target.mLlColumn1 = null;
    target.mTvDayW2 = null;
    target.mLlColumn2 = null;
    target.mTvDayW3 = null;
    target.mLlColumn3 = null;
    target.mTvDayW4 = null;
    target.mLlColumn4 = null;
    target.mTvDayW5 = null;
    target.mLlColumn5 = null;
    target.mTvDayW6 = null;
    target.mLlColumn6 = null;
    target.mTvDayW7 = null;
    target.mLlColumn7 = null;
    target.mLlWidth = null;
    target.mRlRootView = null;
  }
}
