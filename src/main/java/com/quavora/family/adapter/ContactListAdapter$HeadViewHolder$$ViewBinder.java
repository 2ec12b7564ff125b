/*
 * Looks up the tv_class_name view in a header row and stores it in HeadViewHolder.mTvClassName,
 * throwing if the id is missing; unbind clears that reference.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class ContactListAdapter$HeadViewHolder$$ViewBinder<T extends ContactListAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
  }

  @Override public void unbind(T target) {
    target.mTvClassName = null;
  }
}
