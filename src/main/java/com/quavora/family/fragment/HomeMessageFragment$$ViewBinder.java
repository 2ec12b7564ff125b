/*
 * Connects HomeMessageFragment's layout to its fields. bind looks up seven views, stores five of
 * them in RelativeLayout fields and gives all seven a click listener. unbind nulls only the five
 * stored fields. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.quavora.family.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

/**
 * Binds the five message entries by id, plus the clicks of the learning-path and timetable entries.
 * Each gets a debounced listener that forwards to the fragment's single onClick, where the view id
 * picks the destination. A missing id in the inflated
 * layout makes the bind fail.
 */
public class HomeMessageFragment$$ViewBinder<T extends com.quavora.family.fragment.HomeMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view can't be cast to the field's type.
    view = finder.findRequiredView(source, R.id.rl_class_notify, "field 'mRlClassNotify' and method 'onClick'");
    target.mRlClassNotify = finder.castView(view, R.id.rl_class_notify, "field 'mRlClassNotify'");
    // Each view gets its own debouncing listener, so a second tap that arrives before the listener
    // re-enables is dropped instead of opening the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home_work, "field 'mRlHomeWork' and method 'onClick'");
    target.mRlHomeWork = finder.castView(view, R.id.rl_home_work, "field 'mRlHomeWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_school_public, "field 'mRlSchoolPublic' and method 'onClick'");
    target.mRlSchoolPublic = finder.castView(view, R.id.rl_school_public, "field 'mRlSchoolPublic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contact_message, "field 'mRlContactMessage' and method 'onClick'");
    target.mRlContactMessage = finder.castView(view, R.id.rl_contact_message, "field 'mRlContactMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_system_public, "field 'mRlSystemPublic' and method 'onClick'");
    target.mRlSystemPublic = finder.castView(view, R.id.rl_system_public, "field 'mRlSystemPublic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is kept for this entry or for the timetable entry, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.rl_study_focus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_course_table, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners stay attached to the views; only the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mRlClassNotify = null;
    target.mRlHomeWork = null;
    target.mRlSchoolPublic = null;
    target.mRlContactMessage = null;
    target.mRlSystemPublic = null;
  }
}
