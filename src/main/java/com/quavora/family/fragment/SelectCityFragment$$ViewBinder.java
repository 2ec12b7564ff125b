/*
 * ButterKnife binder for SelectCityFragment. bind looks up the required recycle_view in the given
 * source and casts it into mRecycleView. unbind sets the field back to null once the view is
 * destroyed.
 */
package com.quavora.family.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class SelectCityFragment$$ViewBinder<T extends com.quavora.family.fragment.SelectCityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycleView = null;
  }
}
