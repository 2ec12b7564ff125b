/*
 * Wires RegisterFragment's views for ButterKnife. bind looks up each id in the source, casts the
 * view into the matching fragment field, and attaches debounced click listeners to the get-code
 * and next buttons, which both forward to the fragment's onClick. unbind nulls the same six fields
 * so the fragment holds no views after its layout is gone.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the description text, if the id is absent, so every id bound
    // here must exist in the fragment's layout.
    view = finder.findRequiredView(source, com.quavora.family.R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, com.quavora.family.R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, com.quavora.family.R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = finder.castView(view, com.quavora.family.R.id.tv_get_code, "field 'mTvGetCode'");
    // The listener goes on the view just cast into mTvGetCode; the fragment's switch on the view
    // id tells the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.quavora.family.R.id.phonenumber, "field 'mPhonenumber'");
    target.mPhonenumber = finder.castView(view, com.quavora.family.R.id.phonenumber, "field 'mPhonenumber'");
    view = finder.findRequiredView(source, com.quavora.family.R.id.et_validate_code, "field 'mEtValidateCode'");
    target.mEtValidateCode = finder.castView(view, com.quavora.family.R.id.et_validate_code, "field 'mEtValidateCode'");
    view = finder.findRequiredView(source, com.quavora.family.R.id.et_passwd, "field 'mEtPasswd'");
    target.mEtPasswd = finder.castView(view, com.quavora.family.R.id.et_passwd, "field 'mEtPasswd'");
    view = finder.findRequiredView(source, com.quavora.family.R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, com.quavora.family.R.id.tv_next, "field 'mTvNext'");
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
    target.mEtPasswd = null;
    target.mTvNext = null;
  }
}
