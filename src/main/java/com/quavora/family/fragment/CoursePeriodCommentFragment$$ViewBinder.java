/*
 * Binds the views of a CoursePeriodCommentFragment layout to the fragment's fields and sends their
 * clicks to the fragment's onClick method. bind looks up each id in the source, casts it to the
 * field's type and stores it; for five views it also attaches a listener that forwards the click.
 * It has to run once the layout exists, and the fragment calls it through ButterKnife.bind in
 * onCreateView. unbind clears the same fields again, and the fragment calls it from onDestroyView.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class CoursePeriodCommentFragment$$ViewBinder<T extends com.quavora.family.fragment.CoursePeriodCommentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, so a required view that is missing from the
   * layout fails with a message that says which binding broke, and binding stops at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below attaches to the view found just
    // before it; moving a lookup between a find and its setOnClickListener would attach the
    // listener to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'mTvChat'");
    target.mTvChat = finder.castView(view, R.id.tv_chat, "field 'mTvChat'");
    view = finder.findRequiredView(source, R.id.tv_one_to_how, "field 'mTvOneToHow'");
    target.mTvOneToHow = finder.castView(view, R.id.tv_one_to_how, "field 'mTvOneToHow'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName'");
    target.mTvCourseName = finder.castView(view, R.id.tv_course_name, "field 'mTvCourseName'");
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
    view = finder.findRequiredView(source, R.id.iv_green_light, "field 'mIvGreenLight'");
    target.mIvGreenLight = finder.castView(view, R.id.iv_green_light, "field 'mIvGreenLight'");
    // The description names both the field and the method because this view is needed for two
    // bindings, and an error should report both.
    view = finder.findRequiredView(source, R.id.ll_green_light, "field 'mLlGreenLight' and method 'onClick'");
    target.mLlGreenLight = finder.castView(view, R.id.ll_green_light, "field 'mLlGreenLight'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before passing the view to
    // target.onClick, which then branches on the view id to choose the green light.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_yellow_light, "field 'mIvYellowLight'");
    target.mIvYellowLight = finder.castView(view, R.id.iv_yellow_light, "field 'mIvYellowLight'");
    view = finder.findRequiredView(source, R.id.ll_yellow_light, "field 'mLlYellowLight' and method 'onClick'");
    target.mLlYellowLight = finder.castView(view, R.id.ll_yellow_light, "field 'mLlYellowLight'");
    // Same forwarding as the green light; onClick tells the views apart only by id, so all five
    // listeners can share one target method.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_red_light, "field 'mIvRedLight'");
    target.mIvRedLight = finder.castView(view, R.id.iv_red_light, "field 'mIvRedLight'");
    view = finder.findRequiredView(source, R.id.ll_red_light, "field 'mLlRedLight' and method 'onClick'");
    target.mLlRedLight = finder.castView(view, R.id.ll_red_light, "field 'mLlRedLight'");
    // Forwards clicks on the red light, the one choice that makes onClick ask for confirmation
    // before submitting.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // This view is a TextView but is still clickable; onClick opens the rules page for it.
    view = finder.findRequiredView(source, R.id.tv_light_rule, "field 'mTvLightRule' and method 'onClick'");
    target.mTvLightRule = finder.castView(view, R.id.tv_light_rule, "field 'mTvLightRule'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // Clicks here submit the comment, so the debounce also helps guard against a double tap
    // sending two submissions.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field bound above is set back to null so the fragment keeps no views after its view is
   * destroyed; the click listeners stay on the views themselves, and fields added to bind must
   * also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mTvChat = null;
    target.mTvOneToHow = null;
    target.mTvCourseName = null;
    target.mIvLeft = null;
    target.mTvPeriodNum = null;
    target.mTvTime = null;
    target.mTvPeriod = null;
    target.mIvCommentLamp = null;
    target.mTvCommentStatus = null;
    target.mLlRight = null;
    target.mLlRootView = null;
    target.mIvGreenLight = null;
    target.mLlGreenLight = null;
    target.mIvYellowLight = null;
    target.mLlYellowLight = null;
    target.mIvRedLight = null;
    target.mLlRedLight = null;
    target.mTvLightRule = null;
    target.mLlComment = null;
    target.mEtContent = null;
    target.mTvComment = null;
  }
}
