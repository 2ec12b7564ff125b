/*
 * Butter Knife binder for the weekday row holder: it finds the required tv_weekday view into
 * mTvWeekday, throwing if the id is missing, and nulls the field on unbind.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class WeekAdapter$ViewHolder$$ViewBinder<T extends WeekAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_weekday, "field 'mTvWeekday'");
    target.mTvWeekday = finder.castView(view, R.id.tv_weekday, "field 'mTvWeekday'");
  }

  @Override
  public void unbind(T target) {
    target.mTvWeekday = null;
  }
}
