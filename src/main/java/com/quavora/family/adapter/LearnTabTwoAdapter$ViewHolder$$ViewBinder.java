/*
 * Assigns the tab name, tab description and tab image views found by id in the source to a
 * LearnTabTwoAdapter.ViewHolder, casting each to its field's type; unbind sets those three fields
 * back to null.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class LearnTabTwoAdapter$ViewHolder$$ViewBinder<T extends LearnTabTwoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when item_learn_tab2_item lacks the
    // id.
    view = finder.findRequiredView(source, R.id.tv_tab_name, "field 'mTvTabName'");
    target.mTvTabName = finder.castView(view, R.id.tv_tab_name, "field 'mTvTabName'");
    view = finder.findRequiredView(source, R.id.tv_tab_desc, "field 'mTvTabDesc'");
    target.mTvTabDesc = finder.castView(view, R.id.tv_tab_desc, "field 'mTvTabDesc'");
    view = finder.findRequiredView(source, R.id.iv_tab_image, "field 'mIvTabImage'");
    target.mIvTabImage = finder.castView(view, R.id.iv_tab_image, "field 'mIvTabImage'");
  }

  @Override public void unbind(T target) {
    target.mTvTabName = null;
    target.mTvTabDesc = null;
    target.mIvTabImage = null;
  }
}
