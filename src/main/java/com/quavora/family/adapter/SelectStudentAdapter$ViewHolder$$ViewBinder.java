/*
 * Binds the avatar, student name, school name, class name and selection icon of
 * SelectStudentAdapter.ViewHolder to views in the item layout, and nulls all five on unbind. Each
 * view is found by id with findRequiredView and cast with castView to the field's declared type.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectStudentAdapter$ViewHolder$$ViewBinder<T extends com.quavora.family.adapter.SelectStudentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // mIvAvatar is declared as CircleImageView, so the view with this id must be one for the cast
    // to succeed.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_student_name, "field 'mTvStudentName'");
    target.mTvStudentName = finder.castView(view, R.id.tv_student_name, "field 'mTvStudentName'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    // The selection icon is a plain ImageView, and the adapter swaps its image resource on each
    // bind.
    view = finder.findRequiredView(source, R.id.iv_is_selected, "field 'mIvIsSelected'");
    target.mIvIsSelected = finder.castView(view, R.id.iv_is_selected, "field 'mIvIsSelected'");
  }

  /**
   * unbind clears the same five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvStudentName = null;
    target.mTvSchoolName = null;
    target.mTvClassName = null;
    target.mIvIsSelected = null;
  }
}
