/*
 * Binds the comment-summary header of TeacherSingleCommentAdapter. bind finds eight views in the
 * source by id: the grade and description texts, plus a progress bar and a percentage text for
 * each of green, yellow and red. It casts each view to its field's type and assigns it, and a view
 * that is not found fails with the quoted field name.
 */
package com.quavora.family.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class TeacherSingleCommentAdapter$HeaderViewHolder$$ViewBinder<T extends TeacherSingleCommentAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade'");
    target.mTvGrade = finder.castView(view, R.id.tv_grade, "field 'mTvGrade'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.pb_green, "field 'mPbGreen'");
    target.mPbGreen = finder.castView(view, R.id.pb_green, "field 'mPbGreen'");
    view = finder.findRequiredView(source, R.id.tv_green_per, "field 'mTvGreenPer'");
    target.mTvGreenPer = finder.castView(view, R.id.tv_green_per, "field 'mTvGreenPer'");
    view = finder.findRequiredView(source, R.id.pb_yellow, "field 'mPbYellow'");
    target.mPbYellow = finder.castView(view, R.id.pb_yellow, "field 'mPbYellow'");
    view = finder.findRequiredView(source, R.id.tv_yellow_per, "field 'mTvYellowPer'");
    target.mTvYellowPer = finder.castView(view, R.id.tv_yellow_per, "field 'mTvYellowPer'");
    view = finder.findRequiredView(source, R.id.pb_red, "field 'mPbRed'");
    target.mPbRed = finder.castView(view, R.id.pb_red, "field 'mPbRed'");
    view = finder.findRequiredView(source, R.id.tv_red_per, "field 'mTvRedPer'");
    target.mTvRedPer = finder.castView(view, R.id.tv_red_per, "field 'mTvRedPer'");
  }

  /**
   * Nulls all eight fields so the holder stops pointing at the old views; the ids looked up in
   * bind and the fields cleared here must stay in step.
   */
  @Override public void unbind(T target) {
    target.mTvGrade = null;
    target.mTvDesc = null;
    target.mPbGreen = null;
    target.mTvGreenPer = null;
    target.mPbYellow = null;
    target.mTvYellowPer = null;
    target.mPbRed = null;
    target.mTvRedPer = null;
  }
}
