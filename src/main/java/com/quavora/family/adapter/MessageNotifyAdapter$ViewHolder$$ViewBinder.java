/*
 * Binds the six views of a message-notification row into the matching fields of
 * MessageNotifyAdapter.ViewHolder, and clears those fields again on unbind. bind looks up each
 * view by id with findRequiredView, which raises an error instead of returning null when the id is
 * absent, then casts it to the field's declared type.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageNotifyAdapter$ViewHolder$$ViewBinder<T extends MessageNotifyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // One view variable is reused for every lookup, and each lookup and cast pair names its target
    // field in the description string that ButterKnife reports on failure.
    view = (View) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = (TextView) finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (CircleImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_send_name, "field 'mTvSendName'");
    target.mTvSendName = (TextView) finder.castView(view, R.id.tv_send_name, "field 'mTvSendName'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_look_info, "field 'mTvLookInfo'");
    target.mTvLookInfo = (TextView) finder.castView(view, R.id.tv_look_info, "field 'mTvLookInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_home_work, "field 'mTvHomeWork'");
    target.mTvHomeWork = (TextView) finder.castView(view, R.id.tv_home_work, "field 'mTvHomeWork'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, so the holder stops referencing the row's
    // views.
    target.mTvCreateTime = null;
    target.mIvAvatar = null;
    target.mTvSendName = null;
    target.mTvContent = null;
    target.mTvLookInfo = null;
    target.mTvHomeWork = null;
  }
}
