/*
 * Binds the views of the profile form layout into a PerfectInfoFragment and routes their clicks to
 * it. The bind method handles one view at a time: it looks the view up by id in the source and
 * casts it to the field's type. It then stores the view in the matching fragment field, adds a
 * click listener that calls target.onClick, or does both. Every listener goes to the same onClick,
 * which tells the views apart by id. The unbind method clears the stored fields once the view
 * hierarchy is gone.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets the binder fill in any PerfectInfoFragment, including a subclass, because it
 * sets the package-visible fields directly.
 */
public class PerfectInfoFragment$$ViewBinder<T extends com.quavora.family.fragment.PerfectInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step is a required lookup followed by a typed cast. The quoted description is given to
    // the finder so that a missing view, or one of the wrong type, can be named in the error it
    // reports.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar'");
    target.mCivAvatar = finder.<CircleImageView>castView(view, R.id.civ_avatar, "field 'mCivAvatar'");
    // This description names both a field and a method because the same view object is stored in
    // mRlAvatar and then gets a listener.
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar' and method 'onClick'");
    target.mRlAvatar = finder.<RelativeLayout>castView(view, R.id.rl_avatar, "field 'mRlAvatar'");
    // The debouncing listener filters rapid repeated taps before forwarding. Every forwarding
    // listener here passes the tapped view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_parent_role, "field 'mTvParentRole' and method 'onClick'");
    target.mTvParentRole = finder.<TextView>castView(view, R.id.tv_parent_role, "field 'mTvParentRole'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = finder.<TextView>castView(view, R.id.tv_address, "field 'mTvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The detailed-address EditText only gets a field and no listener, since its text is typed in
    // directly and read later during validation.
    view = finder.findRequiredView(source, R.id.et_address_single, "field 'mEtAddressSingle'");
    target.mEtAddressSingle = finder.<EditText>castView(view, R.id.et_address_single, "field 'mEtAddressSingle'");
    // tv_birthday is stored but gets no listener here. Only the rl_birthday row forwards birthday
    // taps.
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.<TextView>castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession' and method 'onClick'");
    target.mTvProfession = finder.<TextView>castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_confirm, "field 'mTvRegisterConfirm' and method 'onClick'");
    target.mTvRegisterConfirm = finder.<TextView>castView(view, R.id.tv_register_confirm, "field 'mTvRegisterConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows have no field, only a listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_parent_role, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_profession, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners stay attached to the views themselves.
    target.mCivAvatar = null;
    target.mRlAvatar = null;
    target.mTvName = null;
    target.mTvParentRole = null;
    target.mTvAddress = null;
    target.mEtAddressSingle = null;
    target.mTvBirthday = null;
    target.mTvProfession = null;
    target.mTvRegisterConfirm = null;
  }
}
