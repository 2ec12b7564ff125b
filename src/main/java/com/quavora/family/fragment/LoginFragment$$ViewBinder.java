/*
 * Connects LoginFragment's phone field, password field and login label to its layout, and sends
 * taps on the login label and the forgot-password view to its onClick. The forgot-password view
 * gets only a listener and no field, so unbind clears just the three fields. bind fails through
 * findRequiredView when an id is missing from source.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'mEtPasswd'");
    target.mEtPasswd = finder.castView(view, R.id.et_passwd, "field 'mEtPasswd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click alone; onClick tells it apart from the login label by view id.
    view = finder.findRequiredView(source, R.id.tv_forget_pass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtPasswd = null;
    target.mTvLogin = null;
  }
}
