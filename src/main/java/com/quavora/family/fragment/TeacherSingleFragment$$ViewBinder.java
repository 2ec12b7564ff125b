/*
 * Connects the fragment's annotated view fields to the views of its inflated layout, and later
 * clears them. bind looks up each of the fifteen ids in the source view tree, casts the view to
 * the field's declared type and stores it on the target. unbind sets the same fifteen fields back
 * to null. bind must run after the layout exists and before any field is read.
 */
package com.quavora.family.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.view.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets this class write the fragment's package-visible fields directly, so those
 * fields cannot be made private while this class assigns them.
 */
public class TeacherSingleFragment$$ViewBinder<T extends com.quavora.family.fragment.TeacherSingleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is absent from source, findRequiredView stops the whole bind with an exception that
    // quotes the description string, so every one of these ids must exist in the layout. castView
    // reports a view of the wrong class by the same description.
    view = finder.findRequiredView(source, R.id.toolbar2, "field 'mToolbar2'");
    target.mToolbar2 = (Toolbar) finder.castView(view, R.id.toolbar2, "field 'mToolbar2'");
    view = finder.findRequiredView(source, R.id.iv_class_image, "field 'mIvClassImage'");
    target.mIvClassImage = (ImageView) finder.castView(view, R.id.iv_class_image, "field 'mIvClassImage'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar'");
    target.mCivAvatar = (CircleImageView) finder.castView(view, R.id.civ_avatar, "field 'mCivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = (ImageView) finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
    target.mTvLookMore = (TextView) finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
    view = finder.findRequiredView(source, R.id.recycle_view_class, "field 'mRecycleViewClass'");
    target.mRecycleViewClass = (RecyclerView) finder.castView(view, R.id.recycle_view_class, "field 'mRecycleViewClass'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = (TabLayout) finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = (AppBarLayout) finder.castView(view, R.id.appbar, "field 'mAppbar'");
    // This cast succeeds only if the layout declares the project's CustomViewPager class for
    // cvp_bottom, not a plain ViewPager.
    view = finder.findRequiredView(source, R.id.cvp_bottom, "field 'mCvpBottom'");
    target.mCvpBottom = (CustomViewPager) finder.castView(view, R.id.cvp_bottom, "field 'mCvpBottom'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = (CoordinatorLayout) finder.castView(view, R.id.main_content, "field 'mMainContent'");
    // The three tag labels are bound as separate fields. The fragment later collects them into a
    // list by index when it fills in tags.
    view = finder.findRequiredView(source, R.id.tv_tags0, "field 'mTvTags0'");
    target.mTvTags0 = (TextView) finder.castView(view, R.id.tv_tags0, "field 'mTvTags0'");
    view = finder.findRequiredView(source, R.id.tv_tags1, "field 'mTvTags1'");
    target.mTvTags1 = (TextView) finder.castView(view, R.id.tv_tags1, "field 'mTvTags1'");
    view = finder.findRequiredView(source, R.id.tv_tags2, "field 'mTvTags2'");
    target.mTvTags2 = (TextView) finder.castView(view, R.id.tv_tags2, "field 'mTvTags2'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the fragment's references to the torn-down views, so any use of
    // these fields after unbind throws a NullPointerException until bind runs again.
    target.mToolbar2 = null;
    target.mIvClassImage = null;
    target.mCivAvatar = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mTvLookMore = null;
    target.mRecycleViewClass = null;
    target.mTab = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mCvpBottom = null;
    target.mMainContent = null;
    target.mTvTags0 = null;
    target.mTvTags1 = null;
    target.mTvTags2 = null;
  }
}
