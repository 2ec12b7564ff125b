/*
 * Connects a SearchResultFragment to its inflated layout. bind finds each required view by id
 * through the Finder, casts it to the field's type and stores it on the target. For the back and
 * category views it also installs a click listener that forwards to target.onClick. unbind clears
 * the same eleven fields, so the fragment holds no view references once its view is gone. bind
 * must run before any bound field is read.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is not in source, so every id bound
    // here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // Both clickable views share target.onClick, which branches on the view id. The debouncing
    // wrapper filters rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_category, "field 'mTvSelectCategory' and method 'onClick'");
    target.mTvSelectCategory = finder.castView(view, R.id.tv_select_category, "field 'mTvSelectCategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound as fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.cvp, "field 'mCvp'");
    target.mCvp = finder.castView(view, R.id.cvp, "field 'mCvp'");
    view = finder.findRequiredView(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'");
    target.mLlBottomContainer = finder.castView(view, R.id.ll_bottom_container, "field 'mLlBottomContainer'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_load_progress, "field 'mPullToRefreshLoadProgress'");
    target.mPullToRefreshLoadProgress = finder.castView(view, R.id.pull_to_refresh_load_progress, "field 'mPullToRefreshLoadProgress'");
    view = finder.findRequiredView(source, R.id.tv_tips_load_more, "field 'mTvTipsLoadMore'");
    target.mTvTipsLoadMore = finder.castView(view, R.id.tv_tips_load_more, "field 'mTvTipsLoadMore'");
    view = finder.findRequiredView(source, R.id.layout_load_more, "field 'mLayoutLoadMore'");
    target.mLayoutLoadMore = finder.castView(view, R.id.layout_load_more, "field 'mLayoutLoadMore'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.mTvBack = null;
    target.mTvSelectCategory = null;
    target.mEtContent = null;
    target.mRecycleView = null;
    target.mTab = null;
    target.mCvp = null;
    target.mLlBottomContainer = null;
    target.mSwipeRefreshLayout = null;
    target.mPullToRefreshLoadProgress = null;
    target.mTvTipsLoadMore = null;
    target.mLayoutLoadMore = null;
  }
}
