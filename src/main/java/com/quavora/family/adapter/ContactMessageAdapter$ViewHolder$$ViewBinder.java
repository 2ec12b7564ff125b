/*
 * Fills the avatar, unread badge, time, username and message preview fields of
 * ContactMessageAdapter.ViewHolder from a row, and clears them on unbind.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class ContactMessageAdapter$ViewHolder$$ViewBinder<T extends ContactMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if any of the five ids is missing. castView expects iv_avatar to be an
   * ImageView and the rest to be TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_unread_message, "field 'mTvUnreadMessage'");
    target.mTvUnreadMessage = finder.castView(view, R.id.tv_unread_message, "field 'mTvUnreadMessage'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_message_content, "field 'mTvMessageContent'");
    target.mTvMessageContent = finder.castView(view, R.id.tv_message_content, "field 'mTvMessageContent'");
  }

  /**
   * Nulls all five fields so the holder releases the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvUnreadMessage = null;
    target.mTvCreateTime = null;
    target.mTvUsername = null;
    target.mTvMessageContent = null;
  }
}
