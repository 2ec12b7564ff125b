/*
 * Binds the version screen's seven view fields to the layout and routes clicks on the update,
 * feedback and user-agreement rows to the fragment's onClick. bind finds and casts each view,
 * attaching a click listener right after each of the three row lookups. unbind nulls the seven
 * fields.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class VersionInfoFragment$$ViewBinder<T extends com.quavora.family.fragment.VersionInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'mTvVersionName'");
    target.mTvVersionName = (TextView) finder.castView(view, R.id.tv_version_name, "field 'mTvVersionName'");
    // The description names both the field and the method, so if this row is missing, the error
    // also mentions the onClick binding.
    view = finder.findRequiredView(source, R.id.ll_update_version, "field 'mLlUpdateVersion' and method 'onClick'");
    target.mLlUpdateVersion = (LinearLayout) finder.castView(view, R.id.ll_update_version, "field 'mLlUpdateVersion'");
    // DebouncingOnClickListener ignores further clicks until the first one has been processed, so
    // a quick double tap does not launch two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All three rows call the same onClick, which tells them apart by view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onClick'");
    target.mLlFeedback = (LinearLayout) finder.castView(view, R.id.ll_feedback, "field 'mLlFeedback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_user_xieyi, "field 'mLlUserXieyi' and method 'onClick'");
    target.mLlUserXieyi = (LinearLayout) finder.castView(view, R.id.ll_user_xieyi, "field 'mLlUserXieyi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_also_new, "field 'mTvAlsoNew'");
    target.mTvAlsoNew = (TextView) finder.castView(view, R.id.tv_also_new, "field 'mTvAlsoNew'");
    view = finder.findRequiredView(source, R.id.tv_has_new, "field 'mTvHasNew'");
    target.mTvHasNew = (TextView) finder.castView(view, R.id.tv_has_new, "field 'mTvHasNew'");
  }

  @Override
  public void unbind(T target) {
    target.mTvVersionName = null;
    target.mLlUpdateVersion = null;
    target.mLlFeedback = null;
    target.mLlUserXieyi = null;
    target.mTvPhone = null;
    target.mTvAlsoNew = null;
    target.mTvHasNew = null;
  }
}
