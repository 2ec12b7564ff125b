/*
 * Binds the duration, school picture and school name fields of StudyFocusAdapter.ViewHolder to
 * views in the item layout, and nulls them on unbind. Each view is found by id with
 * findRequiredView and cast with castView, so the layout must contain all three ids.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class StudyFocusAdapter$ViewHolder$$ViewBinder<T extends com.quavora.family.adapter.StudyFocusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    // This binds the picture view, although the adapter only sets the duration and school name.
    view = finder.findRequiredView(source, R.id.iv_school_pic, "field 'mIvSchoolPic'");
    target.mIvSchoolPic = finder.castView(view, R.id.iv_school_pic, "field 'mIvSchoolPic'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
  }

  /**
   * unbind clears the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvDuration = null;
    target.mIvSchoolPic = null;
    target.mTvSchoolName = null;
  }
}
