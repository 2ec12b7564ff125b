/*
 * Wires the row views of a course search result into the fields of
 * SearchKeChengAdapter.ViewHolder, and releases them again. bind runs when the holder's
 * constructor calls ButterKnife.bind. For each id it calls findRequiredView on the inflated row,
 * which throws if the layout lacks that id, then castView assigns the view to its typed field.
 * unbind nulls the same eleven fields, so the holder must not be used for display after that.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

/**
 * The generic bound T lets one binder serve any subclass of SearchKeChengAdapter.ViewHolder,
 * because it only touches fields declared there.
 */
public class SearchKeChengAdapter$ViewHolder$$ViewBinder<T extends SearchKeChengAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears only in the error raised when the id is absent or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_sign_status, "field 'mTvSignStatus'");
    target.mTvSignStatus = finder.castView(view, R.id.tv_sign_status, "field 'mTvSignStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_sign_num, "field 'mTvSignNum'");
    target.mTvSignNum = finder.castView(view, R.id.tv_sign_num, "field 'mTvSignNum'");
    view = finder.findRequiredView(source, R.id.tv_course_nature_desc, "field 'mTvCourseNatureDesc'");
    target.mTvCourseNatureDesc = finder.castView(view, R.id.tv_course_nature_desc, "field 'mTvCourseNatureDesc'");
    view = finder.findRequiredView(source, R.id.tv_course_type_desc, "field 'mTvCourseTypeDesc'");
    target.mTvCourseTypeDesc = finder.castView(view, R.id.tv_course_type_desc, "field 'mTvCourseTypeDesc'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'");
    target.mTvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'mTvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_class_num, "field 'mTvClassNum'");
    target.mTvClassNum = finder.castView(view, R.id.tv_class_num, "field 'mTvClassNum'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
  }

  /**
   * Nulls exactly the fields that bind sets, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mTvSignStatus = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvPrice = null;
    target.mTvSignNum = null;
    target.mTvCourseNatureDesc = null;
    target.mTvCourseTypeDesc = null;
    target.mTvOpenTime = null;
    target.mTvClassNum = null;
    target.mLlRight = null;
  }
}
