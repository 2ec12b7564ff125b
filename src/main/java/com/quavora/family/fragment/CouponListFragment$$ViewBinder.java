/*
 * Connects a CouponListFragment's fields and click handling to the views of an already inflated
 * layout, and later lets go of them. bind looks up each view id under the given source and casts
 * it into the matching target field. On the four ll_type_* containers it also installs a listener
 * that forwards clicks to the target's onClick. unbind sets the same twelve fields back to null,
 * so it pairs with bind over the life of one view hierarchy.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;
import com.quavora.family.view.CustomViewPager;

/**
 * The generic bound lets one binder serve CouponListFragment and its subclasses, since it only
 * writes fields declared on CouponListFragment.
 */
public class CouponListFragment$$ViewBinder<T extends CouponListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent under source, and the quoted text names the
    // field in that error, so a layout missing any of these ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    view = finder.findRequiredView(source, R.id.ll_type_all, "field 'mLlTypeAll' and method 'onClick'");
    target.mLlTypeAll = finder.castView(view, R.id.ll_type_all, "field 'mLlTypeAll'");
    // The listener goes on the same view just cast into mLlTypeAll; the debouncing base class
    // ignores a click that arrives before the main thread has handled the previous one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_un_use, "field 'mTvUnUse'");
    target.mTvUnUse = finder.castView(view, R.id.tv_un_use, "field 'mTvUnUse'");
    view = finder.findRequiredView(source, R.id.tv_un_use_num, "field 'mTvUnUseNum'");
    target.mTvUnUseNum = finder.castView(view, R.id.tv_un_use_num, "field 'mTvUnUseNum'");
    view = finder.findRequiredView(source, R.id.ll_type_un_use, "field 'mLlTypeUnUse' and method 'onClick'");
    target.mLlTypeUnUse = finder.castView(view, R.id.ll_type_un_use, "field 'mLlTypeUnUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use, "field 'mTvUse'");
    target.mTvUse = finder.castView(view, R.id.tv_use, "field 'mTvUse'");
    view = finder.findRequiredView(source, R.id.tv_use_num, "field 'mTvUseNum'");
    target.mTvUseNum = finder.castView(view, R.id.tv_use_num, "field 'mTvUseNum'");
    view = finder.findRequiredView(source, R.id.ll_type_use, "field 'mLlTypeUse' and method 'onClick'");
    target.mLlTypeUse = finder.castView(view, R.id.ll_type_use, "field 'mLlTypeUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expired, "field 'mTvExpired'");
    target.mTvExpired = finder.castView(view, R.id.tv_expired, "field 'mTvExpired'");
    view = finder.findRequiredView(source, R.id.tv_expired_num, "field 'mTvExpiredNum'");
    target.mTvExpiredNum = finder.castView(view, R.id.tv_expired_num, "field 'mTvExpiredNum'");
    view = finder.findRequiredView(source, R.id.ll_type_expired, "field 'mLlTypeExpired' and method 'onClick'");
    target.mLlTypeExpired = finder.castView(view, R.id.ll_type_expired, "field 'mLlTypeExpired'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is the one required view here with no click listener; the fragment drives it from
    // onClick and listens to its page changes itself.
    view = finder.findRequiredView(source, R.id.cvp, "field 'mCvp'");
    target.mCvp = finder.castView(view, R.id.cvp, "field 'mCvp'");
  }

  /**
   * Nulling the references lets a destroyed view hierarchy be collected while the fragment object
   * lives on; the listeners set in bind stay attached to those old views.
   */
  @Override public void unbind(T target) {
    target.mTvAll = null;
    target.mLlTypeAll = null;
    target.mTvUnUse = null;
    target.mTvUnUseNum = null;
    target.mLlTypeUnUse = null;
    target.mTvUse = null;
    target.mTvUseNum = null;
    target.mLlTypeUse = null;
    target.mTvExpired = null;
    target.mTvExpiredNum = null;
    target.mLlTypeExpired = null;
    target.mCvp = null;
  }
}
