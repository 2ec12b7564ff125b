/*
 * Connects the forgot-password fragment's layout to its fields and sends clicks on the get-code
 * and next buttons to its single onClick, which switches on the view id. bind must run on the
 * inflated root before any field is read, and unbind clears only the five fields.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class ForgerPassFragment$$ViewBinder<T extends com.quavora.family.fragment.ForgerPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, if the id is not in the bound layout, so
    // every listed id must be present.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // double tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phonenumber, "field 'mPhonenumber'");
    target.mPhonenumber = finder.castView(view, R.id.phonenumber, "field 'mPhonenumber'");
    view = finder.findRequiredView(source, R.id.et_validate_code, "field 'mEtValidateCode'");
    target.mEtValidateCode = finder.castView(view, R.id.et_validate_code, "field 'mEtValidateCode'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mTvGetCode = null;
    target.mPhonenumber = null;
    target.mEtValidateCode = null;
    target.mTvNext = null;
  }
}
