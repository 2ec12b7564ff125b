/*
 * Attaches the sign-up fragment's layout views to its fields and sends their clicks to its single
 * onClick handler. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and stores it on target. For ids that also carry a click handler, it
 * installs a debouncing listener that forwards the clicked view to target.onClick, where the
 * fragment branches on the view id. unbind clears the same fields, so bind must run before any
 * field is read, and unbind only once the views are no longer used.
 */
package com.quavora.family.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

/**
 * Generic over T so one binder serves NewSignUpFragment and any subclass; it writes the fragment's
 * fields directly, which works because those fields have no access modifier and this class shares
 * their package.
 */
public class NewSignUpFragment$$ViewBinder<T extends NewSignUpFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; it holds the found view just long enough to
        // cast it and, where needed, attach a listener.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every id used here must exist in the inflated layout; the text names both the field and
        // onClick so that failure points at the right member.
        view = finder.findRequiredView(source, R.id.iv_sign_pic, "field 'mIvSignPic' and method 'onClick'");
        target.mIvSignPic = finder.castView(view, R.id.iv_sign_pic, "field 'mIvSignPic'");
        // DebouncingOnClickListener drops a further click that arrives before the next frame, so a
        // quick double tap does not, for example, open the photo chooser twice; every listener
        // here forwards to the same target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a click listener; the fragment only changes this icon's visibility once a
        // photo is chosen.
        view = finder.findRequiredView(source, R.id.iv_add_pic, "field 'mIvAddPic'");
        target.mIvAddPic = finder.castView(view, R.id.iv_add_pic, "field 'mIvAddPic'");
        view = finder.findRequiredView(source, R.id.tv_stu_name, "field 'mTvStuName' and method 'onClick'");
        target.mTvStuName = finder.castView(view, R.id.tv_stu_name, "field 'mTvStuName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onClick'");
        target.mRlName = finder.castView(view, R.id.rl_name, "field 'mRlName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two radio buttons are bound for reference only; gender changes reach the fragment
        // through the listener it puts on mRgGender, not through onClick.
        view = finder.findRequiredView(source, R.id.rb_boy, "field 'mRbBoy'");
        target.mRbBoy = finder.castView(view, R.id.rb_boy, "field 'mRbBoy'");
        view = finder.findRequiredView(source, R.id.rb_girl, "field 'mRbGirl'");
        target.mRbGirl = finder.castView(view, R.id.rb_girl, "field 'mRbGirl'");
        view = finder.findRequiredView(source, R.id.rg_gender, "field 'mRgGender'");
        target.mRgGender = finder.castView(view, R.id.rg_gender, "field 'mRgGender'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClick'");
        target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onClick'");
        target.mRlBirthday = finder.castView(view, R.id.rl_birthday, "field 'mRlBirthday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_birth_place, "field 'mTvBirthPlace' and method 'onClick'");
        target.mTvBirthPlace = finder.castView(view, R.id.tv_birth_place, "field 'mTvBirthPlace'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_birth_place, "field 'mRlBirthPlace' and method 'onClick'");
        target.mRlBirthPlace = finder.castView(view, R.id.rl_birth_place, "field 'mRlBirthPlace'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_minzu, "field 'mTvMinzu' and method 'onClick'");
        target.mTvMinzu = finder.castView(view, R.id.tv_minzu, "field 'mTvMinzu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_minzu, "field 'mRlMinzu' and method 'onClick'");
        target.mRlMinzu = finder.castView(view, R.id.rl_minzu, "field 'mRlMinzu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_domicile, "field 'mTvDomicile' and method 'onClick'");
        target.mTvDomicile = finder.castView(view, R.id.tv_domicile, "field 'mTvDomicile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_domicile, "field 'mRlDomicile' and method 'onClick'");
        target.mRlDomicile = finder.castView(view, R.id.rl_domicile, "field 'mRlDomicile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The detail-address EditText fields take typed input and have no click handler; the
        // fragment enables or disables them instead.
        view = finder.findRequiredView(source, R.id.et_domicile_single, "field 'mEtDomicileSingle'");
        target.mEtDomicileSingle = finder.castView(view, R.id.et_domicile_single, "field 'mEtDomicileSingle'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onClick'");
        // castView uses the field's declared type, so this view is cast to FrameLayout despite its
        // rl_ prefix; changing the layout element's type without changing the field makes the cast
        // fail during bind.
        target.mRlAddress = finder.castView(view, R.id.rl_address, "field 'mRlAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_address_single, "field 'mEtAddressSingle'");
        target.mEtAddressSingle = finder.castView(view, R.id.et_address_single, "field 'mEtAddressSingle'");
        view = finder.findRequiredView(source, R.id.tv_original_school, "field 'mTvOriginalSchool' and method 'onClick'");
        // Cast to EditText because that is the field's type, yet it still routes taps to onClick
        // like the picker rows.
        target.mTvOriginalSchool = finder.castView(view, R.id.tv_original_school, "field 'mTvOriginalSchool'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_original_school, "field 'mRlOriginalSchool' and method 'onClick'");
        target.mRlOriginalSchool = finder.castView(view, R.id.rl_original_school, "field 'mRlOriginalSchool'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list of chosen schools; the fragment gives it a layout manager and adapter after
        // binding.
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.iv_add_school, "field 'mIvAddSchool'");
        target.mIvAddSchool = finder.castView(view, R.id.iv_add_school, "field 'mIvAddSchool'");
        view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
        target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
        view = finder.findRequiredView(source, R.id.ll_add_school, "field 'mLlAddSchool' and method 'onClick'");
        target.mLlAddSchool = finder.castView(view, R.id.ll_add_school, "field 'mLlAddSchool'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm button shares onClick with the field rows; the fragment tells it apart by id
        // and handles it before its edit-mode gate.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Invoked when the fragment's view is destroyed; it clears the same fields bind filled.
     */
    @Override
    public void unbind(T target) {
        // After these assignments the fragment no longer holds the old view tree, and any later
        // access fails with a NullPointerException instead of touching stale views.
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
        target.mTvOriginalSchool = null;
        target.mRlOriginalSchool = null;
        target.mRecycleView = null;
        target.mIvAddSchool = null;
        target.mTvSchoolName = null;
        target.mLlAddSchool = null;
        target.mTvConfirm = null;
    }
}
