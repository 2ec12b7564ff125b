/*
 * Connects ModifyPassFragment to its layout. bind finds the old-password field, the new-password
 * field and the confirm view in the source, casts each into the matching target field and forwards
 * confirm clicks to onClick. unbind clears the same three fields.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class ModifyPassFragment$$ViewBinder<T extends ModifyPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_old_passwd, "field 'mEtOldPasswd'");
    target.mEtOldPasswd = finder.castView(view, R.id.et_old_passwd, "field 'mEtOldPasswd'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
    target.mEtNewPassword = finder.castView(view, R.id.et_new_password, "field 'mEtNewPassword'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    // ButterKnife's debouncing listener drops clicks that arrive before it resets on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtOldPasswd = null;
    target.mEtNewPassword = null;
    target.mTvConfirm = null;
  }
}
