/*
 * Connects each widget field of StudentRegisterFragment to a view in its inflated layout and sends
 * clicks back to the fragment. bind looks up each view by resource id, casts it to the field's
 * declared type and stores it on the target. Wherever the fragment declares onClick for an id,
 * bind also attaches a debouncing click listener. All of those listeners call the same
 * target.onClick, so that one method tells the sources apart by view id. unbind is the counterpart
 * used when the view is torn down; it only clears the field references that bind assigned.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class StudentRegisterFragment$$ViewBinder<T extends com.quavora.family.fragment.StudentRegisterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs after the fragment's layout is inflated. source is the root view passed to
   * ButterKnife.bind, and finder resolves every id within it. The order of lookups only decides
   * which missing view is reported first.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error carrying this description if the layout lacks the id, so
    // each id listed here must exist in the fragment's layout. The "and method" wording marks ids
    // that also get a click listener.
    view = finder.findRequiredView(source, R.id.iv_sign_pic, "field 'mIvSignPic' and method 'onClick'");
    target.mIvSignPic = (ImageView) finder.castView(view, R.id.iv_sign_pic, "field 'mIvSignPic'");
    // The debouncing listener ignores further clicks until its own re-enable step, posted to the
    // main thread, has run. A fast double tap on the photo therefore does not start the picker
    // flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_add_pic gets a field but no listener; the fragment only hides it once a photo is shown.
    view = finder.findRequiredView(source, R.id.iv_add_pic, "field 'mIvAddPic'");
    target.mIvAddPic = (ImageView) finder.castView(view, R.id.iv_add_pic, "field 'mIvAddPic'");
    // Both the text and its enclosing row carry a listener, so a tap on either reaches onClick,
    // where the fragment handles tv_stu_name and rl_name in the same case.
    view = finder.findRequiredView(source, R.id.tv_stu_name, "field 'mTvStuName' and method 'onClick'");
    target.mTvStuName = (TextView) finder.castView(view, R.id.tv_stu_name, "field 'mTvStuName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onClick'");
    target.mRlName = (RelativeLayout) finder.castView(view, R.id.rl_name, "field 'mRlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two radio buttons and their group are bound without listeners here; the fragment
    // attaches the group's checked-change listener itself in setUpViewListener.
    view = finder.findRequiredView(source, R.id.rb_boy, "field 'mRbBoy'");
    target.mRbBoy = (RadioButton) finder.castView(view, R.id.rb_boy, "field 'mRbBoy'");
    view = finder.findRequiredView(source, R.id.rb_girl, "field 'mRbGirl'");
    target.mRbGirl = (RadioButton) finder.castView(view, R.id.rb_girl, "field 'mRbGirl'");
    view = finder.findRequiredView(source, R.id.rg_gender, "field 'mRgGender'");
    target.mRgGender = (RadioGroup) finder.castView(view, R.id.rg_gender, "field 'mRgGender'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = (TextView) finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onClick'");
    target.mRlBirthday = (RelativeLayout) finder.castView(view, R.id.rl_birthday, "field 'mRlBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birth_place, "field 'mTvBirthPlace' and method 'onClick'");
    target.mTvBirthPlace = (TextView) finder.castView(view, R.id.tv_birth_place, "field 'mTvBirthPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_birth_place, "field 'mRlBirthPlace' and method 'onClick'");
    target.mRlBirthPlace = (RelativeLayout) finder.castView(view, R.id.rl_birth_place, "field 'mRlBirthPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_minzu, "field 'mTvMinzu' and method 'onClick'");
    target.mTvMinzu = (TextView) finder.castView(view, R.id.tv_minzu, "field 'mTvMinzu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_minzu, "field 'mRlMinzu' and method 'onClick'");
    target.mRlMinzu = (RelativeLayout) finder.castView(view, R.id.rl_minzu, "field 'mRlMinzu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_domicile, "field 'mTvDomicile' and method 'onClick'");
    target.mTvDomicile = (TextView) finder.castView(view, R.id.tv_domicile, "field 'mTvDomicile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_domicile, "field 'mRlDomicile' and method 'onClick'");
    target.mRlDomicile = (RelativeLayout) finder.castView(view, R.id.rl_domicile, "field 'mRlDomicile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_domicile_single, "field 'mEtDomicileSingle'");
    target.mEtDomicileSingle = (EditText) finder.castView(view, R.id.et_domicile_single, "field 'mEtDomicileSingle'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other rl_ rows, which are RelativeLayouts, rl_address is cast to FrameLayout. The
    // cast must match the fragment's field type, or castView reports an error for this id.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onClick'");
    target.mRlAddress = (FrameLayout) finder.castView(view, R.id.rl_address, "field 'mRlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_single, "field 'mEtAddressSingle'");
    target.mEtAddressSingle = (EditText) finder.castView(view, R.id.et_address_single, "field 'mEtAddressSingle'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool' and method 'onClick'");
    target.mTvSchool = (TextView) finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade' and method 'onClick'");
    target.mTvGrade = (TextView) finder.castView(view, R.id.tv_grade, "field 'mTvGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_classroom, "field 'mTvClassroom' and method 'onClick'");
    target.mTvClassroom = (TextView) finder.castView(view, R.id.tv_classroom, "field 'mTvClassroom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_grade, rl_class and rl_school have no matching field, so they receive only a listener,
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_grade, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_class, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_school, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null each field that bind assigned, so the fragment keeps no view references after
   * ButterKnife.unbind in onDestroyView. The click listeners on the views themselves are left in
   * place.
   */
  @Override
  public void unbind(T target) {
    target.mIvSignPic = null;
    target.mIvAddPic = null;
    target.mTvStuName = null;
    target.mRlName = null;
    target.mRbBoy = null;
    target.mRbGirl = null;
    target.mRgGender = null;
    target.mTvBirthday = null;
    target.mRlBirthday = null;
    target.mTvBirthPlace = null;
    target.mRlBirthPlace = null;
    target.mTvMinzu = null;
    target.mRlMinzu = null;
    target.mTvDomicile = null;
    target.mRlDomicile = null;
    target.mEtDomicileSingle = null;
    target.mTvAddress = null;
    target.mRlAddress = null;
    target.mEtAddressSingle = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
    target.mTvClassroom = null;
    target.mTvConfirm = null;
  }
}
