/*
 * Connects an OrderSingleFragment to its inflated layout. bind looks up each required view by
 * resource ID, casts it to the type of the matching fragment field and stores it there, and adds
 * click forwarding to the five views the fragment handles in onClick. unbind clears those same
 * fields so the fragment holds no view references after its view is gone. bind needs a fully
 * inflated layout before any field is used, and unbind is the matching last step; the fragment
 * reaches both through ButterKnife from onCreateView and onDestroyView.
 */
package com.quavora.family.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on the fragment class, so the target exposes its package-private view fields and onClick
 * to this class in the same package.
 */
public class OrderSingleFragment$$ViewBinder<T extends com.quavora.family.fragment.OrderSingleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each cast and listener setup acts on the view
    // found just before it, so those lines must stay together and in this order.
    View view;
    // findRequiredView fails with an error that quotes the description string if the layout has no
    // view with this ID, so a missing view shows up at bind time rather than as a null field
    // later.
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    // castView converts the found view to the field's declared type, here an ImageView; a view of
    // an incompatible class fails here with the same description.
    target.mIvStatus = finder.castView(view, R.id.iv_status, "field 'mIvStatus'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_pay_desc0, "field 'mTvPayDesc0'");
    target.mTvPayDesc0 = finder.castView(view, R.id.tv_pay_desc0, "field 'mTvPayDesc0'");
    view = finder.findRequiredView(source, R.id.tv_need_pay0, "field 'mTvNeedPay0'");
    target.mTvNeedPay0 = finder.castView(view, R.id.tv_need_pay0, "field 'mTvNeedPay0'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    // The description names both the field and onClick because this one ID feeds two bindings: the
    // TextView field and the click handler set just below.
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onClick'");
    target.mTvChat = finder.castView(view, R.id.tv_chat, "field 'mTvChat'");
    // DebouncingOnClickListener drops clicks that arrive before it resets, so a quick double tap
    // reaches onClick once; p0 is the clicked view, whose ID onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_to_how, "field 'mTvOneToHow'");
    target.mTvOneToHow = finder.castView(view, R.id.tv_one_to_how, "field 'mTvOneToHow'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName'");
    target.mTvCourseName = finder.castView(view, R.id.tv_course_name, "field 'mTvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_danjia, "field 'mTvDanjia'");
    target.mTvDanjia = finder.castView(view, R.id.tv_danjia, "field 'mTvDanjia'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_desc1, "field 'mTvPayDesc1'");
    target.mTvPayDesc1 = finder.castView(view, R.id.tv_pay_desc1, "field 'mTvPayDesc1'");
    view = finder.findRequiredView(source, R.id.tv_need_pay1, "field 'mTvNeedPay1'");
    target.mTvNeedPay1 = finder.castView(view, R.id.tv_need_pay1, "field 'mTvNeedPay1'");
    view = finder.findRequiredView(source, R.id.iv_student_image, "field 'mIvStudentImage'");
    target.mIvStudentImage = finder.castView(view, R.id.iv_student_image, "field 'mIvStudentImage'");
    view = finder.findRequiredView(source, R.id.tv_student_name, "field 'mTvStudentName'");
    target.mTvStudentName = finder.castView(view, R.id.tv_student_name, "field 'mTvStudentName'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_key, "field 'mTvCouponKey'");
    target.mTvCouponKey = finder.castView(view, R.id.tv_coupon_key, "field 'mTvCouponKey'");
    // The two RecyclerViews are only bound here; their layout managers and adapters are set later
    // by the fragment's updateView.
    view = finder.findRequiredView(source, R.id.recycle_view_time, "field 'mRecycleViewTime'");
    target.mRecycleViewTime = finder.castView(view, R.id.recycle_view_time, "field 'mRecycleViewTime'");
    view = finder.findRequiredView(source, R.id.recycle_view_address, "field 'mRecycleViewAddress'");
    target.mRecycleViewAddress = finder.castView(view, R.id.recycle_view_address, "field 'mRecycleViewAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    // This button, the cancel, pay and go-to-class buttons and the chat text all forward to the
    // same onClick, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.btn_one_btn, "field 'mBtnOneBtn' and method 'onClick'");
    target.mBtnOneBtn = finder.castView(view, R.id.btn_one_btn, "field 'mBtnOneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder' and method 'onClick'");
    target.mBtnCancelOrder = finder.castView(view, R.id.btn_cancel_order, "field 'mBtnCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The button row and status header get no listeners; the fragment only changes their
    // visibility and background.
    view = finder.findRequiredView(source, R.id.ll_two_btn, "field 'mLlTwoBtn'");
    target.mLlTwoBtn = finder.castView(view, R.id.ll_two_btn, "field 'mLlTwoBtn'");
    view = finder.findRequiredView(source, R.id.rl_status, "field 'mRlStatus'");
    target.mRlStatus = finder.castView(view, R.id.rl_status, "field 'mRlStatus'");
    view = finder.findRequiredView(source, R.id.btn_into_course, "field 'mBtnIntoCourse' and method 'onClick'");
    target.mBtnIntoCourse = finder.castView(view, R.id.btn_into_course, "field 'mBtnIntoCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so a fragment kept past its view does not hold the old view
   * tree; the click listeners stay on the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mTvPayDesc0 = null;
    target.mTvNeedPay0 = null;
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mTvChat = null;
    target.mTvOneToHow = null;
    target.mTvCourseName = null;
    target.mTvDanjia = null;
    target.mTvDuration = null;
    target.mTvTotalPrice = null;
    target.mTvPayDesc1 = null;
    target.mTvNeedPay1 = null;
    target.mIvStudentImage = null;
    target.mTvStudentName = null;
    target.mTvSchoolName = null;
    target.mTvClassName = null;
    target.mTvCouponKey = null;
    target.mRecycleViewTime = null;
    target.mRecycleViewAddress = null;
    target.mTvOrderNum = null;
    target.mTvCreateTime = null;
    target.mBtnOneBtn = null;
    target.mBtnCancelOrder = null;
    target.mBtnPay = null;
    target.mLlTwoBtn = null;
    target.mRlStatus = null;
    target.mBtnIntoCourse = null;
  }
}
