/*
 * Binds the avatar image, its surrounding RelativeLayout and the add-child icon of a children row
 * into MyChildrenAdapter.ViewHolder. bind requires each id and casts the view to the field's type,
 * and unbind nulls all three fields.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyChildrenAdapter$ViewHolder$$ViewBinder<T extends MyChildrenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The avatar and its container are bound separately because the adapter toggles visibility and
    // alpha on the container and loads images into the avatar.
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (CircleImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar'");
    target.mRlAvatar = (RelativeLayout) finder.castView(view, R.id.rl_avatar, "field 'mRlAvatar'");
    view = (View) finder.findRequiredView(source, R.id.iv_add_children, "field 'mIvAddChildren'");
    target.mIvAddChildren = (ImageView) finder.castView(view, R.id.iv_add_children, "field 'mIvAddChildren'");
  }

  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mRlAvatar = null;
    target.mIvAddChildren = null;
  }
}
