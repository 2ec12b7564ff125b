/*
 * Binds the hobby-selection text view of the learning page's middle row into MiddleViewHolder and
 * nulls it on unbind. The id must be present in the inflated layout.
 */
package com.quavora.family.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class ExtracurricularLearnAdapter$MiddleViewHolder$$ViewBinder<T extends ExtracurricularLearnAdapter.MiddleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_hobby, "field 'mTvSelectHobby'");
    target.mTvSelectHobby = finder.castView(view, R.id.tv_select_hobby, "field 'mTvSelectHobby'");
  }

  @Override
  public void unbind(T target) {
    target.mTvSelectHobby = null;
  }
}
