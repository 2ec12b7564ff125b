/*
 * Binds the eight views of a recommended-course row into ViewHolder: the course image, name,
 * teacher name, teaching years, three tag labels and a linear layout. Each view is found by id and
 * cast to its field type, and unbind nulls every one of them.
 */
package com.quavora.family.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class ExtracurricularLearnAdapter$ViewHolder$$ViewBinder<T extends ExtracurricularLearnAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_class_image, "field 'mIvClassImage'");
    target.mIvClassImage = finder.castView(view, R.id.iv_class_image, "field 'mIvClassImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    target.mTvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_teach_year, "field 'mTvTeachYear'");
    target.mTvTeachYear = finder.castView(view, R.id.tv_teach_year, "field 'mTvTeachYear'");
    // The three tag fields are the fixed slots the adapter fills from a comma-separated tag
    // string. The row layout must supply all three ids, or findRequiredView fails.
    view = finder.findRequiredView(source, R.id.tv_course_tag0, "field 'mTvCourseTag0'");
    target.mTvCourseTag0 = finder.castView(view, R.id.tv_course_tag0, "field 'mTvCourseTag0'");
    view = finder.findRequiredView(source, R.id.tv_course_tag1, "field 'mTvCourseTag1'");
    target.mTvCourseTag1 = finder.castView(view, R.id.tv_course_tag1, "field 'mTvCourseTag1'");
    view = finder.findRequiredView(source, R.id.tv_course_tag2, "field 'mTvCourseTag2'");
    target.mTvCourseTag2 = finder.castView(view, R.id.tv_course_tag2, "field 'mTvCourseTag2'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'mLlTab'");
    target.mLlTab = finder.castView(view, R.id.ll_tab, "field 'mLlTab'");
  }

  /**
   * After this call, every field set in bind stays null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mIvClassImage = null;
    target.mTvName = null;
    target.mTvTeacherName = null;
    target.mTvTeachYear = null;
    target.mTvCourseTag0 = null;
    target.mTvCourseTag1 = null;
    target.mTvCourseTag2 = null;
    target.mLlTab = null;
  }
}
