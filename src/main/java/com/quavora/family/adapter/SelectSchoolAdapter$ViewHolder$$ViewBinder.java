/*
 * Binds the school picture, name and address fields of SelectSchoolAdapter.ViewHolder to views in
 * the item layout, and nulls them on unbind. Each view is found by id with findRequiredView and
 * cast with castView, so the layout must contain all three ids.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class SelectSchoolAdapter$ViewHolder$$ViewBinder<T extends com.quavora.family.adapter.SelectSchoolAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The picture field is cast to ImageView, the type declared on the holder.
    view = finder.findRequiredView(source, R.id.iv_school_pic, "field 'mIvSchoolPic'");
    target.mIvSchoolPic = finder.castView(view, R.id.iv_school_pic, "field 'mIvSchoolPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
  }

  /**
   * Clears the three references so the holder no longer points at the views.
   */
  @Override public void unbind(T target) {
    target.mIvSchoolPic = null;
    target.mTvName = null;
    target.mTvAddress = null;
  }
}
