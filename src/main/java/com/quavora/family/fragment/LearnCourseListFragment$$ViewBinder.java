/*
 * Binds LearnCourseListFragment's only annotated field, the recycler view, to the recycle_view id
 * of its layout, failing if that id is missing, and sets it back to null on unbind.
 */
package com.quavora.family.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class LearnCourseListFragment$$ViewBinder<T extends LearnCourseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override public void unbind(T target) {
    target.mRecycleView = null;
  }
}
