/*
 * Connects the home screen's views to the fields of a HomeActivity and sends their clicks to its
 * onClick method. bind looks up each view by id in source, casts it to the field's type and stores
 * it on the target. For the tab rows, the version icon, the child avatar, the city label and the
 * search label, it also attaches a click listener that calls target.onClick. unbind clears the
 * stored view fields but leaves the listeners attached to the views. bind must run after the
 * layout is inflated, and unbind is its counterpart once the views are no longer needed.
 */
package com.quavora.family.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;
import com.quavora.family.view.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by HomeActivity so the fields can be assigned directly without a cast. Those fields
 * must not be private for that to compile.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener is attached to the view just found,
    // before the variable is overwritten by the next lookup.
    View view;
    // findRequiredView fails at once if the id is absent from source. The quoted description names
    // the field in that failure message. castView uses the same description if the view is not of
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'mTvCenterTitle'");
    target.mTvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'mTvCenterTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    // The description names both the field and the onClick method because this one view serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.rl_message, "field 'mRlMessage' and method 'onClick'");
    target.mRlMessage = finder.castView(view, R.id.rl_message, "field 'mRlMessage'");
    // DebouncingOnClickListener drops rapid repeat clicks. Without it, a double tap could, for
    // example, start two copies of an activity from onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick. That method tells the sources apart
        // by view id, so a new clickable id must also get a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_contact, "field 'mIvContact'");
    target.mIvContact = finder.castView(view, R.id.iv_contact, "field 'mIvContact'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'");
    target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    view = finder.findRequiredView(source, R.id.rl_contact, "field 'mRlContact' and method 'onClick'");
    target.mRlContact = finder.castView(view, R.id.rl_contact, "field 'mRlContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_school, "field 'mIvSchool'");
    target.mIvSchool = finder.castView(view, R.id.iv_school, "field 'mIvSchool'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.rl_school, "field 'mRlSchool' and method 'onClick'");
    target.mRlSchool = finder.castView(view, R.id.rl_school, "field 'mRlSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'mIvMine'");
    target.mIvMine = finder.castView(view, R.id.iv_mine, "field 'mIvMine'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'mTvMine'");
    target.mTvMine = finder.castView(view, R.id.tv_mine, "field 'mTvMine'");
    view = finder.findRequiredView(source, R.id.rl_mine, "field 'mRlMine' and method 'onClick'");
    target.mRlMine = finder.castView(view, R.id.rl_mine, "field 'mRlMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.iv_version_info, "field 'mIvVersionInfo' and method 'onClick'");
    target.mIvVersionInfo = finder.castView(view, R.id.iv_version_info, "field 'mIvVersionInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup casts to CircleImageView, so the layout's view with this id must be of that type
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.iv_child_pic, "field 'mIvChildPic' and method 'onClick'");
    target.mIvChildPic = finder.castView(view, R.id.iv_child_pic, "field 'mIvChildPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_learn, "field 'mIvLearn'");
    target.mIvLearn = finder.castView(view, R.id.iv_learn, "field 'mIvLearn'");
    view = finder.findRequiredView(source, R.id.tv_learn, "field 'mTvLearn'");
    target.mTvLearn = finder.castView(view, R.id.tv_learn, "field 'mTvLearn'");
    view = finder.findRequiredView(source, R.id.rl_learn, "field 'mRlLearn' and method 'onClick'");
    target.mRlLearn = finder.castView(view, R.id.rl_learn, "field 'mRlLearn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kemu, "field 'mTvKemu'");
    target.mTvKemu = finder.castView(view, R.id.tv_kemu, "field 'mTvKemu'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    // tv_search only gets a click listener and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls each of the twenty-four view fields set in bind so that the target no longer
   * references the views. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvCenterTitle = null;
    target.mToolbar = null;
    target.mViewPager = null;
    target.mIvMessage = null;
    target.mTvMessage = null;
    target.mRlMessage = null;
    target.mIvContact = null;
    target.mTvContact = null;
    target.mRlContact = null;
    target.mIvSchool = null;
    target.mTvSchool = null;
    target.mRlSchool = null;
    target.mIvMine = null;
    target.mTvMine = null;
    target.mRlMine = null;
    target.mRootView = null;
    target.mIvVersionInfo = null;
    target.mIvChildPic = null;
    target.mIvLearn = null;
    target.mTvLearn = null;
    target.mRlLearn = null;
    target.mTvCity = null;
    target.mTvKemu = null;
    target.mRlSearch = null;
  }
}
