/*
 * Looks up the image, name, average and last-score views of a course row by id, casts each to its
 * field's type and stores it on a LearnCourseAdapter.ViewHolder; unbind nulls the same four
 * fields.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class LearnCourseAdapter$ViewHolder$$ViewBinder<T extends LearnCourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the id is missing, so
    // item_learn_course must contain all four ids.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_average, "field 'mTvAverage'");
    target.mTvAverage = finder.castView(view, R.id.tv_average, "field 'mTvAverage'");
    view = finder.findRequiredView(source, R.id.tv_lastScore, "field 'mTvLastScore'");
    target.mTvLastScore = finder.castView(view, R.id.tv_lastScore, "field 'mTvLastScore'");
  }

  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mTvName = null;
    target.mTvAverage = null;
    target.mTvLastScore = null;
  }
}
