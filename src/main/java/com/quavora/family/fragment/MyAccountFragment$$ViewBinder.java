/*
 * Connects MyAccountFragment to its layout. bind looks up nine required views by id in the source
 * and casts each into the matching target field. unbind sets the same nine fields back to null. No
 * click listeners are attached.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class MyAccountFragment$$ViewBinder<T extends MyAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView and castView put in their error when the
    // layout lacks the id or the view has the wrong type, so it must keep naming the real field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge'");
    target.mTvRecharge = finder.castView(view, R.id.tv_recharge, "field 'mTvRecharge'");
    view = finder.findRequiredView(source, R.id.tv_with_draw, "field 'mTvWithDraw'");
    target.mTvWithDraw = finder.castView(view, R.id.tv_with_draw, "field 'mTvWithDraw'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_load_progress, "field 'mPullToRefreshLoadProgress'");
    target.mPullToRefreshLoadProgress = finder.castView(view, R.id.pull_to_refresh_load_progress, "field 'mPullToRefreshLoadProgress'");
    view = finder.findRequiredView(source, R.id.tv_tips_load_more, "field 'mTvTipsLoadMore'");
    target.mTvTipsLoadMore = finder.castView(view, R.id.tv_tips_load_more, "field 'mTvTipsLoadMore'");
    view = finder.findRequiredView(source, R.id.layout_load_more, "field 'mLayoutLoadMore'");
    target.mLayoutLoadMore = finder.castView(view, R.id.layout_load_more, "field 'mLayoutLoadMore'");
    view = finder.findRequiredView(source, R.id.tv_frozen, "field 'mTvFrozen'");
    target.mTvFrozen = finder.castView(view, R.id.tv_frozen, "field 'mTvFrozen'");
  }

  /**
   * After this runs the fragment's view fields are null. Code that runs later, such as a delayed
   * runnable or a late network callback, has to check them before use.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvBalance = null;
    target.mTvRecharge = null;
    target.mTvWithDraw = null;
    target.mRecycleView = null;
    target.mPullToRefreshLoadProgress = null;
    target.mTvTipsLoadMore = null;
    target.mLayoutLoadMore = null;
    target.mTvFrozen = null;
  }
}
