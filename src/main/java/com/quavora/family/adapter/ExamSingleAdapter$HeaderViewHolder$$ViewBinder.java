/*
 * Binds the two views of the exam list's header row to a HeaderViewHolder by looking each one up
 * by id and casting it into its field. unbind nulls the same two fields.
 */
package com.quavora.family.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class ExamSingleAdapter$HeaderViewHolder$$ViewBinder<T extends ExamSingleAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the header layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.tv_course_image, "field 'mTvCourseImage'");
    target.mTvCourseImage = finder.castView(view, R.id.tv_course_image, "field 'mTvCourseImage'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName'");
    target.mTvCourseName = finder.castView(view, R.id.tv_course_name, "field 'mTvCourseName'");
  }

  @Override
  public void unbind(T target) {
    target.mTvCourseImage = null;
    target.mTvCourseName = null;
  }
}
