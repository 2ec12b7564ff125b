/*
 * Looks up the guide fragment's pager and enter button and forwards debounced enter-button clicks
 * to its onClick; unbind clears both fields but leaves the listener on the view.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class GuideFragment$$ViewBinder<T extends com.quavora.family.fragment.GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the given description, if the id is missing from the bound
    // layout.
    view = finder.findRequiredView(source, R.id.cvp, "field 'mCvp'");
    target.mCvp = finder.castView(view, R.id.cvp, "field 'mCvp'");
    view = finder.findRequiredView(source, R.id.btn_into, "field 'mBtnInto' and method 'onClick'");
    target.mBtnInto = finder.castView(view, R.id.btn_into, "field 'mBtnInto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCvp = null;
    target.mBtnInto = null;
  }
}
