/*
 * Binds the fragment's view fields to views in its inflated layout, sends clicks on three views to
 * the fragment's onClick, and clears those fields again on unbind. bind looks up each view by
 * resource id through the Finder and casts it to the field's declared type. The description string
 * is used only to build the error message when a lookup or cast fails. ll_pay gets both a field
 * and a listener, while rl_want_address and ll_select_student get only a listener. unbind nulls
 * the same seventeen fields that bind assigns.
 */
package com.quavora.family.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound T accepts ClassOrderConfirmFragment or any subclass, so the same binder fills the
 * fields for either.
 */
public class ClassOrderConfirmFragment$$ViewBinder<T extends ClassOrderConfirmFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each field or listener takes its value before
        // the next findRequiredView overwrites it.
        View view;
        // findRequiredView fails with this description instead of returning null, so a layout
        // lacking the id stops binding at once.
        view = finder.findRequiredView(source, R.id.tv_student_name, "field 'mTvStudentName'");
        // castView converts the found view to the field's type, here TextView, and reports the
        // description if the view is of another class.
        target.mTvStudentName = finder.castView(view, R.id.tv_student_name, "field 'mTvStudentName'");
        view = finder.findRequiredView(source, R.id.tv_teacher_phone, "field 'mTvTeacherPhone'");
        target.mTvTeacherPhone = finder.castView(view, R.id.tv_teacher_phone, "field 'mTvTeacherPhone'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
        target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
        view = finder.findRequiredView(source, R.id.tv_class_teacher_name, "field 'mTvClassTeacherName'");
        target.mTvClassTeacherName = finder.castView(view, R.id.tv_class_teacher_name, "field 'mTvClassTeacherName'");
        view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
        target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
        view = finder.findRequiredView(source, R.id.tv_class_price, "field 'mTvClassPrice'");
        target.mTvClassPrice = finder.castView(view, R.id.tv_class_price, "field 'mTvClassPrice'");
        view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'mTvCouponNum'");
        target.mTvCouponNum = finder.castView(view, R.id.tv_coupon_num, "field 'mTvCouponNum'");
        view = finder.findRequiredView(source, R.id.rl_select_class_time, "field 'mRlSelectClassTime'");
        target.mRlSelectClassTime = finder.castView(view, R.id.rl_select_class_time, "field 'mRlSelectClassTime'");
        view = finder.findRequiredView(source, R.id.recycle_view_time, "field 'mRecycleViewTime'");
        target.mRecycleViewTime = finder.castView(view, R.id.recycle_view_time, "field 'mRecycleViewTime'");
        view = finder.findRequiredView(source, R.id.recycle_view_address, "field 'mRecycleViewAddress'");
        target.mRecycleViewAddress = finder.castView(view, R.id.recycle_view_address, "field 'mRecycleViewAddress'");
        view = finder.findRequiredView(source, R.id.tv_class_total_price, "field 'mTvClassTotalPrice'");
        target.mTvClassTotalPrice = finder.castView(view, R.id.tv_class_total_price, "field 'mTvClassTotalPrice'");
        view = finder.findRequiredView(source, R.id.iv_baozhang, "field 'mIvBaozhang'");
        target.mIvBaozhang = finder.castView(view, R.id.iv_baozhang, "field 'mIvBaozhang'");
        view = finder.findRequiredView(source, R.id.rl_baozhang, "field 'mRlBaozhang'");
        target.mRlBaozhang = finder.castView(view, R.id.rl_baozhang, "field 'mRlBaozhang'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.tv_need_pay0, "field 'mTvNeedPay0'");
        target.mTvNeedPay0 = finder.castView(view, R.id.tv_need_pay0, "field 'mTvNeedPay0'");
        // The description names both the field and the method because this one view fills mLlPay
        // and also receives the click listener below.
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'mLlPay' and method 'onClick'");
        target.mLlPay = finder.castView(view, R.id.ll_pay, "field 'mLlPay'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before passing one on to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                // Every listener calls the same onClick, which tells the three views apart by
                // their view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
        // Only a listener is set here; the fragment has no field for this view.
        view = finder.findRequiredView(source, R.id.rl_want_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_select_student, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners that bind set stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTvStudentName = null;
        target.mTvTeacherPhone = null;
        target.mIvImage = null;
        target.mTvClassTeacherName = null;
        target.mTvClassName = null;
        target.mTvClassPrice = null;
        target.mTvCouponNum = null;
        target.mRlSelectClassTime = null;
        target.mRecycleViewTime = null;
        target.mRecycleViewAddress = null;
        target.mTvClassTotalPrice = null;
        target.mIvBaozhang = null;
        target.mRlBaozhang = null;
        target.mScrollView = null;
        target.mTvNeedPay0 = null;
        target.mLlPay = null;
        target.mLlBottom = null;
    }
}
