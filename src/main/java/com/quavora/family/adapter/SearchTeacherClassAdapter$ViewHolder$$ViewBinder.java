/*
 * Binds the four text fields of SearchTeacherClassAdapter.ViewHolder to views in an item layout,
 * and releases them again. bind looks up each id with findRequiredView, casts the view with
 * castView and assigns it to the matching field. unbind sets the same four fields back to null.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class SearchTeacherClassAdapter$ViewHolder$$ViewBinder<T extends com.quavora.family.adapter.SearchTeacherClassAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field description is passed so that a missing id fails with a message naming that field.
    view = finder.findRequiredView(source, R.id.tv_one_to_how, "field 'mTvOneToHow'");
    target.mTvOneToHow = finder.castView(view, R.id.tv_one_to_how, "field 'mTvOneToHow'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_sign_num, "field 'mTvSignNum'");
    target.mTvSignNum = finder.castView(view, R.id.tv_sign_num, "field 'mTvSignNum'");
  }

  /**
   * Nulling the fields drops the holder's references to the item views.
   */
  @Override public void unbind(T target) {
    target.mTvOneToHow = null;
    target.mTvClassName = null;
    target.mTvPrice = null;
    target.mTvSignNum = null;
  }
}
