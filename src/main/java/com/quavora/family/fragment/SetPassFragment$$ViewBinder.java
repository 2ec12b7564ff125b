/*
 * Binds SetPassFragment's two password fields and its submit text view by id, casting each into
 * its field. Clicks on tv_go_login are routed to the fragment's onClick. unbind nulls all three
 * fields but leaves the click listener on the view.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class SetPassFragment$$ViewBinder<T extends com.quavora.family.fragment.SetPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'mEtPasswd'");
    target.mEtPasswd = finder.castView(view, R.id.et_passwd, "field 'mEtPasswd'");
    view = finder.findRequiredView(source, R.id.et_again_passwd, "field 'mEtAgainPasswd'");
    target.mEtAgainPasswd = finder.castView(view, R.id.et_again_passwd, "field 'mEtAgainPasswd'");
    view = finder.findRequiredView(source, R.id.tv_go_login, "field 'mTvGoLogin' and method 'onClick'");
    target.mTvGoLogin = finder.castView(view, R.id.tv_go_login, "field 'mTvGoLogin'");
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtPasswd = null;
    target.mEtAgainPasswd = null;
    target.mTvGoLogin = null;
  }
}
