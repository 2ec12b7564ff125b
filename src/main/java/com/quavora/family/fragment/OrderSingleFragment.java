/*
 * Shows one course order passed in as a Parcelable. onCreate reads the order from the arguments,
 * and once the activity exists updateView writes it into the bound views and chooses the status
 * header and buttons from payStatus and orderStatus. Clicks reach onClick, which opens other
 * screens with a reused Bundle, opens the dialer, or starts a cancel through
 * CThCourseOrderCancelController. That controller answers through onSuccess or onFail, which close
 * the progress dialog and, after a successful cancel, mark the order cancelled and render again.
 */
package com.quavora.family.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.WanderTimeAddressAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CThCourseOrderCancel;
import com.quavora.family.bean.StudentInfo;
import com.quavora.family.bean.ThCourseOrder;
import com.quavora.family.controller.CThCourseOrderCancelController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.ui.ClassSingleActivity;
import com.quavora.family.ui.OrderPayActivity;
import com.quavora.family.ui.SearchResultActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderSingleFragment extends BaseAbsFragment implements ApiCallBack<CThCourseOrderCancel> {
    @Bind(R.id.iv_status)
    ImageView mIvStatus;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_pay_desc0)
    TextView mTvPayDesc0;
    @Bind(R.id.tv_need_pay0)
    TextView mTvNeedPay0;
    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_chat)
    TextView mTvChat;
    @Bind(R.id.tv_one_to_how)
    TextView mTvOneToHow;
    @Bind(R.id.tv_course_name)
    TextView mTvCourseName;
    @Bind(R.id.tv_danjia)
    TextView mTvDanjia;
    @Bind(R.id.tv_duration)
    TextView mTvDuration;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_pay_desc1)
    TextView mTvPayDesc1;
    @Bind(R.id.tv_need_pay1)
    TextView mTvNeedPay1;
    @Bind(R.id.iv_student_image)
    CircleImageView mIvStudentImage;
    @Bind(R.id.tv_student_name)
    TextView mTvStudentName;
    @Bind(R.id.tv_school_name)
    TextView mTvSchoolName;
    @Bind(R.id.tv_class_name)
    TextView mTvClassName;
    @Bind(R.id.tv_coupon_key)
    TextView mTvCouponKey;
    @Bind(R.id.recycle_view_time)
    RecyclerView mRecycleViewTime;
    @Bind(R.id.recycle_view_address)
    RecyclerView mRecycleViewAddress;
    @Bind(R.id.tv_order_num)
    TextView mTvOrderNum;
    @Bind(R.id.tv_create_time)
    TextView mTvCreateTime;
    @Bind(R.id.btn_one_btn)
    Button mBtnOneBtn;
    @Bind(R.id.btn_cancel_order)
    Button mBtnCancelOrder;
    @Bind(R.id.btn_pay)
    Button mBtnPay;
    @Bind(R.id.ll_two_btn)
    LinearLayout mLlTwoBtn;
    @Bind(R.id.rl_status)
    RelativeLayout mRlStatus;
    @Bind(R.id.btn_into_course)
    Button mBtnIntoCourse;

    /**
     * Reused on every click and cleared first, so extras from an earlier click never reach the
     * next screen.
     */
    private Bundle mBundle;

    /**
     * Set only from the "data" argument in onCreate and read by updateView and onClick, so
     * creating the fragment through newInstance with an order is a precondition.
     */
    private ThCourseOrder mOrder;
    private CThCourseOrderCancelController mOrderCancelController;

    private WanderTimeAddressAdapter mAddressAdapter;
    private WanderTimeAddressAdapter mTimeAdapter;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_order_single;
    }

    /**
     * Stores the order under "data", the key onCreate reads back, so the order comes back with the
     * arguments when the fragment is re-created.
     */
    public static OrderSingleFragment newInstance(ThCourseOrder orderBean) {
        OrderSingleFragment frag = new OrderSingleFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", orderBean);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrder = getArguments().getParcelable("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The controller is created once and kept across repeated onActivityCreated calls, while
        // the callback is set again each time.
        if (mOrderCancelController == null) {
            mOrderCancelController = new CThCourseOrderCancelController();
        }
        mOrderCancelController.setApiCallBack(this);
        updateView();
    }

    private void updateView() {
        //头像
        if (StringUtils.notEmpty(mOrder.teacherImageUrl)) {
            // Each optional field is written only when it is non-empty, so an empty value leaves
            // whatever the view already shows, including text from an earlier render.
            Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(mOrder.teacherImageUrl)).into(mIvAvatar);
        }
        //老师姓名
        if (StringUtils.notEmpty(mOrder.teacherName)) {
            mTvUsername.setText(mOrder.teacherName);
        }
        //课程名称
        if (StringUtils.notEmpty(mOrder.courseName)) {
            mTvCourseName.setText(mOrder.courseName);
        }
        //上课方式
        if (StringUtils.notEmpty(mOrder.courseNatureDesc)) {
            mTvOneToHow.setText(mOrder.courseNatureDesc);
        }
        //单价
        if (mOrder.coursePeriod != 0) {
            // The per-period amount is coursePrice divided by coursePeriod and formatted by
            // Utils.moneyFenToYuan; for example, a coursePrice of 12000 over 4 periods passes
            // "3000".
            mTvDanjia.setText("￥" + Utils.moneyFenToYuan(String.valueOf(mOrder.coursePrice / mOrder.coursePeriod)) + "/课时");
        } else {
            // A zero period count shows fixed text instead, since dividing by zero is not
            // possible.
            mTvDanjia.setText("￥0.0" + "/课时");
        }
        //课时数
        mTvDuration.setText(mOrder.coursePeriod + "课时");
        //价格总数
        mTvTotalPrice.setText("￥" + Utils.moneyFenToYuan(String.valueOf(mOrder.coursePrice)));
        //合计应付金额
        mTvNeedPay0.setText("￥" + Utils.moneyFenToYuan(String.valueOf(mOrder.coursePrice - mOrder.discountPrice)));
        //应付金额
        mTvNeedPay1.setText("￥" + Utils.moneyFenToYuan(String.valueOf(mOrder.coursePrice - mOrder.discountPrice)));
        //学生信息
        StudentInfo student = mOrder.studentInfo;
        // Student fields are filled only when the order carries student info; otherwise the
        // layout's own values stay.
        if (student != null) {
            if (StringUtils.notEmpty(student.photo)) {
                Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(student.photo)).into(mIvStudentImage);
            }
            if (StringUtils.notEmpty(student.cnName)) {
                mTvStudentName.setText(student.cnName);
            }
            if (StringUtils.notEmpty(student.schoolName)) {
                mTvSchoolName.setText(student.schoolName);
            }
            if (StringUtils.notEmpty(student.className)) {
                mTvClassName.setText(student.className);
            }
        }
        //订单编号
        if (StringUtils.notEmpty(mOrder.orderNo)) {
            mTvOrderNum.setText(mOrder.orderNo);
        }
        //下单时间
        mTvCreateTime.setText(mOrder.createTime);

        //是否付款操作
        // 1.是“待付款”状态，12字那里显示应付金额，底部显示付款+取消两个按钮,将资源变成黄色
        if ("UNPAY".equals(mOrder.payStatus)) {
            // payStatus sets the base look: UNPAY shows the pay and cancel row, and PAYED shows
            // the go-to-class button; any other value leaves the header and buttons as the layout
            // defines them.
            mTvStatus.setText("待支付");
            mIvStatus.setImageResource(R.mipmap.ic_unpay);
            mRlStatus.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.yellow_price));
            mTvPayDesc0.setText("应付金额：");
            mTvPayDesc1.setText("应付金额：");
            ViewUtils.setViewsVisible(true, mLlTwoBtn);
            ViewUtils.setViewsGone(true, mBtnOneBtn, mBtnIntoCourse);
        }
        // 2.是“已付款”状态，12字那里显示实付金额，底部显示去上课
        else if ("PAYED".equals(mOrder.payStatus)) {
            mTvStatus.setText("已支付");
            mIvStatus.setImageResource(R.mipmap.ic_payed);
            mRlStatus.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_main_color));
            mTvPayDesc0.setText("实付金额：");
            mTvPayDesc1.setText("实付金额：");
            ViewUtils.setViewsVisible(true, mBtnIntoCourse);
            ViewUtils.setViewsGone(true, mBtnOneBtn, mLlTwoBtn);
        }
        // 3.是“已取消”状态，12字那里显示应付金额，底部显示重选老师
        if ("CANCEL".equals(mOrder.orderStatus)) {
            // This check on orderStatus is a separate if that runs after the payStatus branch, so
            // a cancelled order overrides it; for example, an UNPAY order cancelled through
            // onSuccess ends up showing only the single reselect button.
            mTvStatus.setText("已取消");
            mIvStatus.setImageResource(R.mipmap.ic_order_cancel);
            mRlStatus.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGray96));
            mTvPayDesc0.setText("应付金额：");
            mTvPayDesc1.setText("应付金额：");
            ViewUtils.setViewsVisible(true, mBtnOneBtn);
            ViewUtils.setViewsGone(true, mBtnIntoCourse, mLlTwoBtn);
        }

        //时间列表
        mRecycleViewTime.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both adapters are rebuilt on every updateView, so the render after a cancel replaces the
        // lists rather than adding to them.
        mTimeAdapter = new WanderTimeAddressAdapter(getActivity());
        // Each comma-separated piece becomes one row, added at the adapter's current end; "a,b"
        // gives two rows in that order, and an empty string gives one empty row because split
        // returns a single empty element.
        final String[] times = mOrder.expectedClassTime.split(",");
        for (int i = 0; i < times.length; i++) {
            mTimeAdapter.addItem(times[i], mTimeAdapter.getItemCount());
        }
        mRecycleViewTime.setAdapter(mTimeAdapter);
        //地点列表
        mRecycleViewAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAddressAdapter = new WanderTimeAddressAdapter(getActivity());
        // Addresses are split and added the same way as the times.
        final String[] addresss = mOrder.expectedClassAddress.split(",");
        for (int i = 0; i < addresss.length; i++) {
            mAddressAdapter.addItem(addresss[i], mAddressAdapter.getItemCount());
        }
        mRecycleViewAddress.setAdapter(mAddressAdapter);
    }

    @OnClick({R.id.tv_chat, R.id.btn_one_btn, R.id.btn_cancel_order, R.id.btn_pay, R.id.btn_into_course})
    @Instrumented
    void onClick(View v) {
        // The click goes to the GrowingIO agent first, before the fragment handles it.
        VdsAgent.onClick(this, v);
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        // Clearing here keeps one button's extras, such as teacher_id, out of the next screen
        // opened.
        mBundle.clear();
        switch (v.getId()) {
            //去选老师（取消订单）
            case R.id.btn_one_btn:
                mBundle.putInt("type", 1);
                // Uses the first half of the course name as the search text, by integer division;
                // a 7-character name gives substring(0, 3), and an empty name gives an empty
                // string.
                mBundle.putString("data", mOrder.courseName.substring(0, mOrder.courseName.length() / 2));
                Utils.getInstance().startNewActivity(SearchResultActivity.class,mBundle);
                break;
            //取消订单
            case R.id.btn_cancel_order:
                if (mOrder != null && mOrderCancelController != null) {
                    // The dialog opened here is closed by onSuccess, onFail or onDestroyView;
                    // setParams gets the order id for the cancel.
                    CustomProgressDialog.showProgressDialog(getActivity(), "正在取消订单");
                    mOrderCancelController.setParams(mOrder.id);
                }
                break;
            //去付款
            case R.id.btn_pay:
                // Passes the whole order to the payment screen under the same "data" key this
                // fragment's arguments use.
                mBundle.putParcelable("data", mOrder);
                Utils.getInstance().startNewActivity(OrderPayActivity.class, mBundle);
                break;
            //去上课
            case R.id.btn_into_course:
                mBundle.putInt("teacher_id", mOrder.teacherId);
                mBundle.putInt("course_id", mOrder.courseId);
                Utils.getInstance().startNewActivity(ClassSingleActivity.class,mBundle);
                break;
            //联系老师
            case R.id.tv_chat:
                if (StringUtils.notEmpty(mOrder.teacherPhone)) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(android.content.Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mOrder.teacherPhone);
                    intent.setData(data);
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.getInstance().showInfo(mIvStudentImage, "暂未找到该老师的电话号码，请稍后再试");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields right after the base class inflates the layout, so they are ready in
        // onActivityCreated, where updateView first uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Besides unbinding, this cancels the pending cancel request through the controller and
        // closes any progress dialog that onClick opened.
        ButterKnife.unbind(this);
        if (mOrderCancelController != null) {
            mOrderCancelController.cancelRequest();
        }
        CustomProgressDialog.dismissProgressDialog();
    }

    @Override
    public void onSuccess(CThCourseOrderCancel data) {
        // Dismissing first closes the dialog whatever the response holds.
        CustomProgressDialog.dismissProgressDialog();
        if (data != null) {
            if (data.cThCourseOrderCancelResponse != null) {
                //取消成功
                if (data.cThCourseOrderCancelResponse.isSuccess) {
                    ToastUtils.getInstance().showInfo(mIvStudentImage, "订单已取消");
                    // Marks the order cancelled locally and renders again; updateView then takes
                    // the CANCEL branch and shows the reselect button.
                    mOrder.orderStatus = "CANCEL";
                    updateView();
                } else {
                    ToastUtils.getInstance().showInfo(mIvStudentImage, "取消订单失败，请稍后再试");
                }
            } else if (data.errorResponse != null && StringUtils.notEmpty(data.errorResponse.subMsg)) {
                // A response without the cancel part shows the server's subMsg if there is one;
                // with neither part, no message appears.
                ToastUtils.getInstance().showInfo(mIvStatus, data.errorResponse.subMsg);
            }
        } else {
            // A null response gets the generic load-failure message.
            ToastUtils.getInstance().showInfo(mIvStudentImage, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String data) {
        CustomProgressDialog.dismissProgressDialog();
        // The given failure text is not shown; a generic network error message is shown instead.
        ToastUtils.getInstance().showInfo(mIvStudentImage, R.string.network_error);
    }
}
