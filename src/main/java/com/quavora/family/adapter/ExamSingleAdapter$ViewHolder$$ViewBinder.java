/*
 * Binds the time, exam name and score text views of one exam row to a ViewHolder by id lookup and
 * cast. unbind clears those references so the holder no longer points at the row's views.
 */
package com.quavora.family.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class ExamSingleAdapter$ViewHolder$$ViewBinder<T extends ExamSingleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_exam_name, "field 'mTvExamName'");
    target.mTvExamName = finder.castView(view, R.id.tv_exam_name, "field 'mTvExamName'");
    // Every id here must exist in the row layout, or findRequiredView fails and names the quoted
    // field in its message.
    view = finder.findRequiredView(source, R.id.tv_exam_score, "field 'mTvExamScore'");
    target.mTvExamScore = finder.castView(view, R.id.tv_exam_score, "field 'mTvExamScore'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTime = null;
    target.mTvExamName = null;
    target.mTvExamScore = null;
  }
}
