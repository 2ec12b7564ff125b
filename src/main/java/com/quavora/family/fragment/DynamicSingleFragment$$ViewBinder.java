/*
 * Connects the send-comment view to the fragment's onClick once the base binder has bound the
 * shared views. The debouncing listener filters out rapid repeated taps. unbind only delegates,
 * because this binder assigns no fields of its own.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment$$ViewBinder;

public class DynamicSingleFragment$$ViewBinder<T extends DynamicSingleFragment> extends BaseAbstractRecyclerViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_send_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
