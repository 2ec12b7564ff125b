/*
 * Copies view references from an inflated homework row into the six fields of a
 * HomeWorkListAdapter.ViewHolder, and clears them again. bind looks each id up in the source,
 * casts the view to the field's type and assigns it. unbind sets the same six fields to null so
 * the holder stops referencing the views.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeWorkListAdapter$ViewHolder$$ViewBinder<T extends HomeWorkListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with an error naming the field when the id is absent, so
    // every id listed here must exist in the row layout passed as source.
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'mTvSendName'");
    target.mTvSendName = finder.castView(view, R.id.tv_send_name, "field 'mTvSendName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_look_info, "field 'mTvLookInfo'");
    target.mTvLookInfo = finder.castView(view, R.id.tv_look_info, "field 'mTvLookInfo'");
    view = finder.findRequiredView(source, R.id.tv_home_work, "field 'mTvHomeWork'");
    target.mTvHomeWork = finder.castView(view, R.id.tv_home_work, "field 'mTvHomeWork'");
  }

  @Override public void unbind(T target) {
    target.mTvCreateTime = null;
    target.mIvAvatar = null;
    target.mTvSendName = null;
    target.mTvContent = null;
    target.mTvLookInfo = null;
    target.mTvHomeWork = null;
  }
}
