/*
 * Binds the teacher-description header of TeacherSingleDescAdapter: bind looks up the three tag
 * texts and a nested RecyclerView by id in the source, casts each to its field's type and stores
 * it, failing with the quoted field name if one is not found; unbind sets all four fields back to
 * null.
 */
package com.quavora.family.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class TeacherSingleDescAdapter$HeaderViewHolder$$ViewBinder<T extends TeacherSingleDescAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tags0, "field 'mTvTags0'");
    target.mTvTags0 = finder.castView(view, R.id.tv_tags0, "field 'mTvTags0'");
    view = finder.findRequiredView(source, R.id.tv_tags1, "field 'mTvTags1'");
    target.mTvTags1 = finder.castView(view, R.id.tv_tags1, "field 'mTvTags1'");
    view = finder.findRequiredView(source, R.id.tv_tags2, "field 'mTvTags2'");
    target.mTvTags2 = finder.castView(view, R.id.tv_tags2, "field 'mTvTags2'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override public void unbind(T target) {
    target.mTvTags0 = null;
    target.mTvTags1 = null;
    target.mTvTags2 = null;
    target.mRecycleView = null;
  }
}
