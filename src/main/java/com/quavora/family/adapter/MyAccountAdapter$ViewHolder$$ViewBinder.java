/*
 * Binds the course-name, frozen-amount and consumed-amount text views of an account row into
 * MyAccountAdapter.ViewHolder. Each view is required and cast to TextView, and unbind nulls the
 * same three fields.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class MyAccountAdapter$ViewHolder$$ViewBinder<T extends MyAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName'");
    target.mTvCourseName = (TextView) finder.castView(view, R.id.tv_course_name, "field 'mTvCourseName'");
    view = (View) finder.findRequiredView(source, R.id.tv_frozen, "field 'mTvFrozen'");
    target.mTvFrozen = (TextView) finder.castView(view, R.id.tv_frozen, "field 'mTvFrozen'");
    view = (View) finder.findRequiredView(source, R.id.tv_consume, "field 'mTvConsume'");
    target.mTvConsume = (TextView) finder.castView(view, R.id.tv_consume, "field 'mTvConsume'");
  }

  @Override
  public void unbind(T target) {
    target.mTvCourseName = null;
    target.mTvFrozen = null;
    target.mTvConsume = null;
  }
}
