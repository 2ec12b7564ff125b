/*
 * Fills and clears the avatar, nickname and role fields of ContactListAdapter.ViewHolder.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactListAdapter$ViewHolder$$ViewBinder<T extends ContactListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the row. castView requires iv_avatar to be a
   * CircleImageView and the other two views to be TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'mTvRole'");
    target.mTvRole = finder.castView(view, R.id.tv_role, "field 'mTvRole'");
  }

  /**
   * Nulls all three fields so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvRole = null;
  }
}
