/*
 * Wires a MyChildrenFragment to its layout. bind looks up each view by id in the given source,
 * casts it to the type of the matching field on the target and stores it; unbind sets those same
 * nine fields back to null. The description string passed with each lookup names the field, so a
 * failed lookup or cast can report which binding broke.
 */
package com.quavora.family.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyChildrenFragment$$ViewBinder<T extends MyChildrenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes binding fail instead
   * of leaving a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar'");
    target.mCivAvatar = finder.castView(view, R.id.civ_avatar, "field 'mCivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_register_info, "field 'mTvRegisterInfo'");
    target.mTvRegisterInfo = finder.castView(view, R.id.tv_register_info, "field 'mTvRegisterInfo'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_grade_class, "field 'mTvGradeClass'");
    target.mTvGradeClass = finder.castView(view, R.id.tv_grade_class, "field 'mTvGradeClass'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    // The confirm view gets both a field and a click listener; the debouncing listener forwards
    // taps to the target's onClick.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_school_info, "field 'mLlSchoolInfo'");
    target.mLlSchoolInfo = finder.castView(view, R.id.ll_school_info, "field 'mLlSchoolInfo'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment keeps no views after its view is gone.
   */
  @Override
  public void unbind(T target) {
    target.mCivAvatar = null;
    target.mTvNickName = null;
    target.mTvAge = null;
    target.mTvRegisterInfo = null;
    target.mTvSchoolName = null;
    target.mTvGradeClass = null;
    target.mRecycleView = null;
    target.mTvConfirm = null;
    target.mLlSchoolInfo = null;
  }
}
