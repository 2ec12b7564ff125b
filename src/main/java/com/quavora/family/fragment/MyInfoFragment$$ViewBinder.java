/*
 * Connects MyInfoFragment to its inflated layout. bind looks up four required views by id and
 * casts each into its field on the target. It also gives the two row containers a debouncing click
 * listener that calls target.onClick, and unbind sets the same four fields back to null.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoFragment$$ViewBinder<T extends MyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field so that a failed lookup of a required view can report which
    // binding broke.
    view = (View) finder.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar'");
    target.mCivAvatar = (CircleImageView) finder.castView(view, R.id.civ_avatar, "field 'mCivAvatar'");
    view = (View) finder.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar' and method 'onClick'");
    target.mRlAvatar = (RelativeLayout) finder.castView(view, R.id.rl_avatar, "field 'mRlAvatar'");
    // The debouncing listener forwards to the fragment's onClick, which tells the two rows apart
    // by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = (View) finder.findRequiredView(source, R.id.rl_nick_name, "field 'mRlNickName' and method 'onClick'");
    target.mRlNickName = (RelativeLayout) finder.castView(view, R.id.rl_nick_name, "field 'mRlNickName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so the fragment holds no
   * references to views that have been torn down.
   */
  @Override public void unbind(T target) {
    target.mCivAvatar = null;
    target.mRlAvatar = null;
    target.mTvNickName = null;
    target.mRlNickName = null;
  }
}
