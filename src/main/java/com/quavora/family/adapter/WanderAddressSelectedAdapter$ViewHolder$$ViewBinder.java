/*
 * Butter Knife binder for the selected-address row holder: bind fills mTvAddress and mIvDelete
 * from the inflated row and sends delete-icon clicks to the holder's onClick, and unbind clears
 * both fields; ButterKnife.bind in the holder constructor runs it.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class WanderAddressSelectedAdapter$ViewHolder$$ViewBinder<T extends WanderAddressSelectedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so item_selected_address must keep both
    // tv_address and iv_delete.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    // The debouncing listener ignores a repeat click until the pending one is handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvAddress = null;
    target.mIvDelete = null;
  }
}
