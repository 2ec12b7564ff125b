/*
 * Wires the learning page's header row to its HeaderViewHolder. The banner pager, its circle
 * indicator and two nested recycler views are each looked up by id, cast to the holder's field
 * type and assigned. unbind drops all four references.
 */
package com.quavora.family.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class ExtracurricularLearnAdapter$HeaderViewHolder$$ViewBinder<T extends ExtracurricularLearnAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This runs from the holder's constructor through ButterKnife.bind, before that constructor
    // uses mVpBanner and mIndicator, so those fields are already set when they are used.
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mVpBanner'");
    target.mVpBanner = finder.castView(view, R.id.vp_banner, "field 'mVpBanner'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.recycle_view_tab, "field 'mRecycleViewTab'");
    target.mRecycleViewTab = finder.castView(view, R.id.recycle_view_tab, "field 'mRecycleViewTab'");
    view = finder.findRequiredView(source, R.id.recycle_view_2, "field 'mRecycleView2'");
    target.mRecycleView2 = finder.castView(view, R.id.recycle_view_2, "field 'mRecycleView2'");
  }

  @Override
  public void unbind(T target) {
    target.mVpBanner = null;
    target.mIndicator = null;
    target.mRecycleViewTab = null;
    target.mRecycleView2 = null;
  }
}
