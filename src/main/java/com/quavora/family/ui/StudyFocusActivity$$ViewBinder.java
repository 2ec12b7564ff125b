/*
 * Connects the five view fields of StudyFocusActivity to their views by id. bind finds each view
 * in source through the finder and casts it to the field's type. unbind nulls the same five fields
 * so the activity stops holding the views. The quoted field name passed with each lookup describes
 * the field in the finder's error report.
 */
package com.quavora.family.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudyFocusActivity$$ViewBinder<T extends StudyFocusActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of leaving a field null, so each of these ids must exist in the
   * layout the activity inflates.
   */
  @Override public void bind(ButterKnife.Finder finder,final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_child_pic, "field 'mIvChildPic'");
    target.mIvChildPic = finder.castView(view, R.id.iv_child_pic, "field 'mIvChildPic'");
    view = finder.findRequiredView(source, R.id.tv_child_name, "field 'mTvChildName'");
    target.mTvChildName = finder.castView(view, R.id.tv_child_name, "field 'mTvChildName'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override public void unbind(T target) {
    target.mIvChildPic = null;
    target.mTvChildName = null;
    target.mRlTop = null;
    target.mToolbar = null;
    target.mRecycleView = null;
  }
}
