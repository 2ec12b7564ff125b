/*
 * Binds the views of MyCourseDetailFragment for ButterKnife: `bind` looks up each view by its
 * resource id in `source`, casts it to the field's declared type, and assigns it to the matching
 * field of `target`. `bind` also attaches debounced click listeners to the chat and sign-in text
 * views, and both forward to the fragment's single `onClick`. `unbind` clears the same fields
 * again. The fragment calls `ButterKnife.bind` from `onCreateView` and `ButterKnife.unbind` from
 * `onDestroyView`, so these two methods run in that order once per view lifetime.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class MyCourseDetailFragment$$ViewBinder<T extends com.quavora.family.fragment.MyCourseDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses `findRequiredView`, which throws as soon as an id is absent from the
   * inflated layout, so a layout missing any of these 27 ids fails at bind time rather than with a
   * later null dereference; the quoted description string only feeds that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local `view` is reused for every lookup; `castView` then checks the found view
    // against the field's type and reports a mismatch using the same description.
    view = finder.findRequiredView(source, R.id.toolbar2, "field 'mToolbar2'");
    target.mToolbar2 = finder.castView(view, R.id.toolbar2, "field 'mToolbar2'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    // The description names both the field and the `onClick` method because this one view serves
    // both bindings, so a missing `tv_chat` is reported against both.
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onClick'");
    target.mTvChat = finder.castView(view, R.id.tv_chat, "field 'mTvChat'");
    // `DebouncingOnClickListener` swallows a tap that arrives while an earlier debounced click is
    // still being handled, so a quick double tap cannot start the dialer twice; `doClick` receives
    // the tapped view, and the fragment switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_to_how, "field 'mTvOneToHow'");
    target.mTvOneToHow = finder.castView(view, R.id.tv_one_to_how, "field 'mTvOneToHow'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName'");
    target.mTvCourseName = finder.castView(view, R.id.tv_course_name, "field 'mTvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_period_info, "field 'mTvPeriodInfo'");
    target.mTvPeriodInfo = finder.castView(view, R.id.tv_period_info, "field 'mTvPeriodInfo'");
    view = finder.findRequiredView(source, R.id.iv_student_image, "field 'mIvStudentImage'");
    target.mIvStudentImage = finder.castView(view, R.id.iv_student_image, "field 'mIvStudentImage'");
    view = finder.findRequiredView(source, R.id.tv_student_name, "field 'mTvStudentName'");
    target.mTvStudentName = finder.castView(view, R.id.tv_student_name, "field 'mTvStudentName'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_period_num, "field 'mTvPeriodNum'");
    target.mTvPeriodNum = finder.castView(view, R.id.tv_period_num, "field 'mTvPeriodNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'");
    target.mTvPeriod = finder.castView(view, R.id.tv_period, "field 'mTvPeriod'");
    view = finder.findRequiredView(source, R.id.iv_comment_lamp, "field 'mIvCommentLamp'");
    target.mIvCommentLamp = finder.castView(view, R.id.iv_comment_lamp, "field 'mIvCommentLamp'");
    view = finder.findRequiredView(source, R.id.tv_comment_status, "field 'mTvCommentStatus'");
    target.mTvCommentStatus = finder.castView(view, R.id.tv_comment_status, "field 'mTvCommentStatus'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
    target.mLlRootView = finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
    view = finder.findRequiredView(source, R.id.ll_recent_period, "field 'mLlRecentPeriod'");
    target.mLlRecentPeriod = finder.castView(view, R.id.ll_recent_period, "field 'mLlRecentPeriod'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.cvp_bottom, "field 'mCvpBottom'");
    target.mCvpBottom = finder.castView(view, R.id.cvp_bottom, "field 'mCvpBottom'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
    view = finder.findRequiredView(source, R.id.tv_goto_sign, "field 'mTvGotoSign' and method 'onClick'");
    target.mTvGotoSign = finder.castView(view, R.id.tv_goto_sign, "field 'mTvGotoSign'");
    // Same listener pattern as for `tv_chat`; both views route into one `onClick`, so adding a
    // third clickable view needs a new case there as well as a binding here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_perioding, "field 'mTvPerioding'");
    target.mTvPerioding = finder.castView(view, R.id.tv_perioding, "field 'mTvPerioding'");
  }

  /**
   * Nulls exactly the fields that `bind` assigned, which drops the fragment's references to a
   * destroyed view tree. It does not detach the click listeners; those go away with the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar2 = null;
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mTvChat = null;
    target.mTvOneToHow = null;
    target.mTvCourseName = null;
    target.mTvPeriodInfo = null;
    target.mIvStudentImage = null;
    target.mTvStudentName = null;
    target.mTvSchoolName = null;
    target.mTvClassName = null;
    target.mIvLeft = null;
    target.mTvPeriodNum = null;
    target.mTvTime = null;
    target.mTvPeriod = null;
    target.mIvCommentLamp = null;
    target.mTvCommentStatus = null;
    target.mLlRight = null;
    target.mLlRootView = null;
    target.mLlRecentPeriod = null;
    target.mTab = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mCvpBottom = null;
    target.mMainContent = null;
    target.mTvGotoSign = null;
    target.mTvPerioding = null;
  }
}
