/*
 * Stores the tab image, tab text and tab container views of a LearnTabAdapter row on its
 * ViewHolder by looking up each id in the source and casting it, and nulls all three fields in
 * unbind.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class LearnTabAdapter$ViewHolder$$ViewBinder<T extends LearnTabAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the field.
    view = finder.findRequiredView(source, R.id.iv_tab, "field 'mIvTab'");
    target.mIvTab = finder.castView(view, R.id.iv_tab, "field 'mIvTab'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'");
    target.mTvTab = finder.castView(view, R.id.tv_tab, "field 'mTvTab'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'mLlTab'");
    target.mLlTab = finder.castView(view, R.id.ll_tab, "field 'mLlTab'");
  }

  @Override public void unbind(T target) {
    target.mIvTab = null;
    target.mTvTab = null;
    target.mLlTab = null;
  }
}
