/*
 * Gives SplashFragment its root layout. bind finds the required root_view and casts it into
 * mRootView. unbind nulls that field, which onDestroyView relies on happening only after the
 * pending runnable is removed.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class SplashFragment$$ViewBinder<T extends com.quavora.family.fragment.SplashFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
  }

  @Override
  public void unbind(T target) {
    target.mRootView = null;
  }
}
