/*
 * Butter Knife binder for the add-row holder: it looks up iv_delete into mIvDelete and clears it
 * on unbind, and attaches no click listener because the holder listens on the whole row itself.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class WanderClassTimeAdapter$AddViewHolder$$ViewBinder<T extends WanderClassTimeAdapter.AddViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
  }

  @Override
  public void unbind(T target) {
    target.mIvDelete = null;
  }
}
