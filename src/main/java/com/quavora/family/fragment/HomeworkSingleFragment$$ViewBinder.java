/*
 * Connects HomeworkSingleFragment's annotated view fields to the views in its inflated layout and
 * sends clicks on the read and check buttons to the fragment's onClick. bind looks up each id in
 * the source view, failing with the quoted field description if a view is missing, and casts it to
 * the field's type. unbind clears the same fields so the fragment drops its view references. The
 * fragment reaches bind through ButterKnife.bind in onCreateView and unbind through
 * ButterKnife.unbind in onDestroyView.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeworkSingleFragment$$ViewBinder<T extends HomeworkSingleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous click listeners below can call back into it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when this id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    target.mTvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_home_work, "field 'mTvHomeWork'");
    target.mTvHomeWork = finder.castView(view, R.id.tv_home_work, "field 'mTvHomeWork'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_read_status, "field 'mTvReadStatus'");
    target.mTvReadStatus = finder.castView(view, R.id.tv_read_status, "field 'mTvReadStatus'");
    view = finder.findRequiredView(source, R.id.tv_check_status, "field 'mTvCheckStatus'");
    target.mTvCheckStatus = finder.castView(view, R.id.tv_check_status, "field 'mTvCheckStatus'");
    view = finder.findRequiredView(source, R.id.btn_read, "field 'mBtnRead' and method 'onClick'");
    target.mBtnRead = finder.castView(view, R.id.btn_read, "field 'mBtnRead'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onClick'");
    target.mBtnCheck = finder.castView(view, R.id.btn_check, "field 'mBtnCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, including both buttons; the click listeners remain attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvTeacherName = null;
    target.mTvCreateTime = null;
    target.mTvHomeWork = null;
    target.mTvContent = null;
    target.mIvUserAvatar = null;
    target.mTvUsername = null;
    target.mTvReadStatus = null;
    target.mTvCheckStatus = null;
    target.mBtnRead = null;
    target.mBtnCheck = null;
  }
}
