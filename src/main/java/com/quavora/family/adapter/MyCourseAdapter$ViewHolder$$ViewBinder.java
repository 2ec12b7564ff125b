/*
 * Wires each view field of MyCourseAdapter.ViewHolder to its view in an inflated item_my_course
 * row, and releases those fields again. ButterKnife.bind on the holder reaches bind, which looks
 * up every id under source, checks the view's type and stores it on the target. unbind clears the
 * same ten fields. The field names used here must match the holder's @Bind fields, and each id
 * must exist in the layout.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCourseAdapter$ViewHolder$$ViewBinder<T extends com.quavora.family.adapter.MyCourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. findRequiredView fails when the id is absent under source, and
   * castView fails when the view is not of the field's type. In both cases the quoted field
   * description is used in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
    target.mTvTop = (TextView) finder.castView(view, R.id.tv_top, "field 'mTvTop'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = (ImageView) finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.iv_course_type, "field 'mIvCourseType'");
    target.mIvCourseType = (ImageView) finder.castView(view, R.id.iv_course_type, "field 'mIvCourseType'");
    view = finder.findRequiredView(source, R.id.tv_course_comment_to_comment, "field 'mTvCourseCommentToComment'");
    target.mTvCourseCommentToComment = (TextView) finder.castView(view, R.id.tv_course_comment_to_comment, "field 'mTvCourseCommentToComment'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    target.mTvTeacherName = (TextView) finder.castView(view, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_course_num, "field 'mTvCourseNum'");
    target.mTvCourseNum = (TextView) finder.castView(view, R.id.tv_course_num, "field 'mTvCourseNum'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'");
    target.mTvOpenTime = (TextView) finder.castView(view, R.id.tv_open_time, "field 'mTvOpenTime'");
    view = finder.findRequiredView(source, R.id.iv_student_image, "field 'mIvStudentImage'");
    target.mIvStudentImage = (CircleImageView) finder.castView(view, R.id.iv_student_image, "field 'mIvStudentImage'");
  }

  /**
   * Nulls every bound field so the holder no longer references its views. The fields must not be
   * used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mTvTop = null;
    target.mIvImage = null;
    target.mIvCourseType = null;
    target.mTvCourseCommentToComment = null;
    target.mTvName = null;
    target.mTvTeacherName = null;
    target.mTvAddress = null;
    target.mTvCourseNum = null;
    target.mTvOpenTime = null;
    target.mIvStudentImage = null;
  }
}
