/*
 * Binds a single comment row of TeacherSingleCommentAdapter: bind finds the avatar, user name,
 * grade, content, time and class-name views by id in the source, casts each to its field's type
 * and stores it on the holder, failing with the quoted field name if one is not found.
 */
package com.quavora.family.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class TeacherSingleCommentAdapter$ViewHolder$$ViewBinder<T extends TeacherSingleCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade'");
    target.mTvGrade = finder.castView(view, R.id.tv_grade, "field 'mTvGrade'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
  }

  /**
   * Clears the same six fields bind set, leaving the holder with no view references.
   */
  @Override public void unbind(T target) {
    target.mIvUserAvatar = null;
    target.mTvUsername = null;
    target.mTvGrade = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvClassName = null;
  }
}
