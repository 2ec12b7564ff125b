/*
 * Connects ClassSingleFragment to its layout. bind looks up thirteen views by id in the given
 * source, casts each one to its field's type, stores it on the target, and then attaches the click
 * handler for the sign button. unbind clears the same fields again. The fragment calls
 * ButterKnife.bind from onCreateView and ButterKnife.unbind from onDestroyView, so the fields are
 * only usable between those two points.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class ClassSingleFragment$$ViewBinder<T extends com.quavora.family.fragment.ClassSingleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with an error naming the quoted field when the
   * id is absent from source. A layout missing any of these ids therefore breaks binding instead
   * of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar2, "field 'mToolbar2'");
    target.mToolbar2 = finder.castView(view, R.id.toolbar2, "field 'mToolbar2'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.cvp_bottom, "field 'mCvpBottom'");
    target.mCvpBottom = finder.castView(view, R.id.cvp_bottom, "field 'mCvpBottom'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
    view = finder.findRequiredView(source, R.id.iv_class_image, "field 'mIvClassImage'");
    target.mIvClassImage = finder.castView(view, R.id.iv_class_image, "field 'mIvClassImage'");
    view = finder.findRequiredView(source, R.id.tv_class_tab, "field 'mTvClassTab'");
    target.mTvClassTab = finder.castView(view, R.id.tv_class_tab, "field 'mTvClassTab'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.tv_class_desc, "field 'mTvClassDesc'");
    target.mTvClassDesc = finder.castView(view, R.id.tv_class_desc, "field 'mTvClassDesc'");
    view = finder.findRequiredView(source, R.id.tv_class_price, "field 'mTvClassPrice'");
    target.mTvClassPrice = finder.castView(view, R.id.tv_class_price, "field 'mTvClassPrice'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.tv_course_type_desc, "field 'mTvCourseTypeDesc'");
    target.mTvCourseTypeDesc = finder.castView(view, R.id.tv_course_type_desc, "field 'mTvCourseTypeDesc'");
    // The sign button is both a bound field and a click source, so its description names both uses
    // and a lookup failure reports each of them.
    view = finder.findRequiredView(source, R.id.tv_goto_sign, "field 'mTvGotoSign' and method 'onClick'");
    target.mTvGotoSign = finder.castView(view, R.id.tv_goto_sign, "field 'mTvGotoSign'");
    // The debouncing listener drops a click that follows another one too closely, then forwards to
    // the fragment's package-private onClick. That is why onClick must be reachable from this
    // class in the same package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Sets all thirteen view fields back to null, so the fragment keeps no view references after its
   * view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mToolbar2 = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mCvpBottom = null;
    target.mMainContent = null;
    target.mIvClassImage = null;
    target.mTvClassTab = null;
    target.mTvClassName = null;
    target.mTvClassDesc = null;
    target.mTvClassPrice = null;
    target.mTab = null;
    target.mTvCourseTypeDesc = null;
    target.mTvGotoSign = null;
  }
}
