/*
 * Fills the six view fields of ClassSingleDescAdapter.ViewHolder from an inflated row and clears
 * them again. bind looks up each id and casts the view to the field's declared type, and unbind
 * nulls the same six fields.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassSingleDescAdapter$ViewHolder$$ViewBinder<T extends ClassSingleDescAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing one of these ids makes bind throw
   * instead of leaving a null field. castView then fails if the found view is not the TextView or
   * CircleImageView the field requires.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_desc, "field 'mTvClassDesc'");
    target.mTvClassDesc = finder.castView(view, R.id.tv_class_desc, "field 'mTvClassDesc'");
    view = finder.findRequiredView(source, R.id.tv_teacher_avatar, "field 'mTvTeacherAvatar'");
    target.mTvTeacherAvatar = finder.castView(view, R.id.tv_teacher_avatar, "field 'mTvTeacherAvatar'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    target.mTvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_teacher_desc, "field 'mTvTeacherDesc'");
    target.mTvTeacherDesc = finder.castView(view, R.id.tv_teacher_desc, "field 'mTvTeacherDesc'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade'");
    target.mTvGrade = finder.castView(view, R.id.tv_grade, "field 'mTvGrade'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
  }

  /**
   * Drops the view references so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.mTvClassDesc = null;
    target.mTvTeacherAvatar = null;
    target.mTvTeacherName = null;
    target.mTvTeacherDesc = null;
    target.mTvGrade = null;
    target.mTvCommentNum = null;
  }
}
