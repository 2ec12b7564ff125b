/*
 * Binds one work-history row of TeacherSingleDescAdapter: bind finds the time and content text
 * views by id, casts and stores them, failing with the field name if either is not found; unbind
 * nulls both.
 */
package com.quavora.family.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class TeacherSingleDescAdapter$ViewHolder$$ViewBinder<T extends TeacherSingleDescAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
