/*
 * Binds MineFragment's views by resource id into its annotated fields, and on ten of them sets
 * click listeners that forward to the fragment's onClick. Every view is looked up as required, so
 * the layout must contain all fourteen ids. unbind only clears the field references.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by MineFragment so the package-level fields and onClick can be written and called
 * directly.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; a listener is set on it right after each cast, before
    // the next lookup replaces it.
    View view;
    // The description string names the field and method for the error that is raised when the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_my_dynamic, "field 'mLlMyDynamic' and method 'onClick'");
    target.mLlMyDynamic = finder.castView(view, R.id.ll_my_dynamic, "field 'mLlMyDynamic'");
    // The debouncing listener drops another click that arrives while one is still being handled,
    // so a fast double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_children, "field 'mLlMyChildren' and method 'onClick'");
    target.mLlMyChildren = finder.castView(view, R.id.ll_my_children, "field 'mLlMyChildren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_settings, "field 'mLlSettings' and method 'onClick'");
    target.mLlSettings = finder.castView(view, R.id.ll_settings, "field 'mLlSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Avatar and name are bound for display only and get no click listener.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // Each listener passes the tapped view itself, so onClick tells the views apart with getId().
    view = finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo' and method 'onClick'");
    target.mLlInfo = finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_balance, "field 'mRlBalance' and method 'onClick'");
    target.mRlBalance = finder.castView(view, R.id.rl_balance, "field 'mRlBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order, "field 'mRlOrder' and method 'onClick'");
    target.mRlOrder = finder.castView(view, R.id.rl_order, "field 'mRlOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_youhuiquan, "field 'mRlYouhuiquan' and method 'onClick'");
    target.mRlYouhuiquan = finder.castView(view, R.id.rl_youhuiquan, "field 'mRlYouhuiquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_class, "field 'mLlMyClass' and method 'onClick'");
    target.mLlMyClass = finder.castView(view, R.id.ll_my_class, "field 'mLlMyClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_collection, "field 'mLlMyCollection' and method 'onClick'");
    target.mLlMyCollection = finder.castView(view, R.id.ll_my_collection, "field 'mLlMyCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_account, "field 'mRlMyAccount' and method 'onClick'");
    target.mRlMyAccount = finder.castView(view, R.id.rl_my_account, "field 'mRlMyAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both visibility containers are field-only; MineFragment shows or hides them from a
    // preference.
    view = finder.findRequiredView(source, R.id.ll_account_visiable, "field 'mLlAccountVisiable'");
    target.mLlAccountVisiable = finder.castView(view, R.id.ll_account_visiable, "field 'mLlAccountVisiable'");
    view = finder.findRequiredView(source, R.id.ll_course_visiable, "field 'mLlCourseVisiable'");
    target.mLlCourseVisiable = finder.castView(view, R.id.ll_course_visiable, "field 'mLlCourseVisiable'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind remain on the views.
    target.mLlMyDynamic = null;
    target.mLlMyChildren = null;
    target.mLlSettings = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mLlInfo = null;
    target.mRlBalance = null;
    target.mRlOrder = null;
    target.mRlYouhuiquan = null;
    target.mLlMyClass = null;
    target.mLlMyCollection = null;
    target.mRlMyAccount = null;
    target.mLlAccountVisiable = null;
    target.mLlCourseVisiable = null;
  }
}
