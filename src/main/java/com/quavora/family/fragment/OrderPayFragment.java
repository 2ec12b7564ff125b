/*
 * Shows an order's course, number and amount due, lets the user choose a payment channel, and asks
 * CThCourseOrderChargeGetController for a charge for that order and channel. The chosen channel is
 * kept in mPayChannel and mirrored in two radio-style icons after every click. The reply arrives
 * in onSuccess or onFail, and each of them closes the progress dialog opened by the pay click. A
 * completed payment opens OrderClassSuccessActivity and finishes the host, and a pending request
 * is cancelled when the view is destroyed.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CThCourseOrderChargeGet;
import com.quavora.family.bean.ThCourseOrder;
import com.quavora.family.controller.CThCourseOrderChargeGetController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.ui.OrderClassSuccessActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.view.CustomProgressDialog;

import payment.PaymentService;

/**
 * 订单支付：显示订单和应付金额，选择支付方式后向服务器取支付凭据。余额足够时服务器直接从账户扣款
 * （capitalPay），否则凭据交给支付服务；只有付款成功才进入报名成功页，否则订单仍是待支付。
 */
public class OrderPayFragment extends BaseAbsFragment implements ApiCallBack<CThCourseOrderChargeGet> {

    @Bind(R.id.tv_course_name)
    TextView mTvCourseName;
    @Bind(R.id.tv_order_num)
    TextView mTvOrderNum;
    @Bind(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @Bind(R.id.iv_alipay)
    ImageView mIvAlipay;
    @Bind(R.id.iv_wx)
    ImageView mIvWx;
    @Bind(R.id.btn_pay)
    Button mBtnPay;

    /**
     * Read from the arguments in onCreate. When it is null nothing is displayed and the pay button
     * sends nothing.
     */
    private ThCourseOrder mOrder;

    /**
     * 支付渠道，传给接口
     */
    private String mPayChannel = "alipay";

    /**
     * Built once and kept across view recreation; its callback is set in onActivityCreated.
     */
    private CThCourseOrderChargeGetController mChargeController;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_order_pay;
    }

    /**
     * The order is stored under "data", the key onCreate reads.
     */
    public static OrderPayFragment newInstance(ThCourseOrder order) {
        OrderPayFragment fragment = new OrderPayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", order);
        fragment.setArguments(bundle);
        return fragment;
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
        if (mChargeController == null) {
            mChargeController = new CThCourseOrderChargeGetController();
        }
        // The callback is set here, before any pay click can send a request.
        mChargeController.setApiCallBack(this);
        // E.g. a coursePrice of 10000 and a discountPrice of 2000 give 8000 fen, which
        // moneyFenToYuan turns into yuan for display.
        if (mOrder != null) {
            mTvCourseName.setText(mOrder.courseName);
            mTvOrderNum.setText(mOrder.orderNo);
            // 应付金额：课程价格减去优惠，单位分，显示为元
            mTvNeedPay.setText("￥" + Utils.moneyFenToYuan(String.valueOf(mOrder.coursePrice - mOrder.discountPrice)));
        }
    }

    @OnClick({R.id.ll_alipay, R.id.ll_wx, R.id.btn_pay})
    @Instrumented
    void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_alipay:
                // Choosing a channel only records it; the request is sent by the pay button.
                mPayChannel = "alipay";
                break;
            case R.id.ll_wx:
                mPayChannel = "wx";
                break;
            case R.id.btn_pay://去支付
                if (mOrder != null) {
                    // The dialog stays up until onSuccess or onFail dismisses it.
                    CustomProgressDialog.showProgressDialog(getActivity(), "正在支付...");
                    // The channel selected most recently before this click is sent.
                    mChargeController.setParams(mOrder.orderNo, mPayChannel);
                }
                break;
        }
        // Runs after every click, including pay, so exactly one of the two icons shows as checked.
        mIvAlipay.setImageResource("alipay".equals(mPayChannel) ? R.mipmap.ic_rb_checked : R.mipmap.ic_rb_unchecked);
        mIvWx.setImageResource("wx".equals(mPayChannel) ? R.mipmap.ic_rb_checked : R.mipmap.ic_rb_unchecked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mChargeController != null) {
            mChargeController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(CThCourseOrderChargeGet data) {
        CustomProgressDialog.dismissProgressDialog();
        if (data != null) {
            // Payment counts as done when capitalPay is true or PaymentService.pay returns true;
            // because of the ||, pay is called only when capitalPay is false.
            if (data.cThCourseOrderChargeGetResponse != null) {
                // 余额支付已由服务器完成；否则由支付服务按凭据付款
                if (data.cThCourseOrderChargeGetResponse.capitalPay
                        || PaymentService.pay(getActivity(), data.cThCourseOrderChargeGetResponse.charge)) {
                    Utils.getInstance().startNewActivity(OrderClassSuccessActivity.class);
                    getActivity().finish();
                } else {
                    // The user stays on this screen with the order still unpaid and can press pay
                    // again.
                    ToastUtils.getInstance().showInfo(mBtnPay, "支付未完成，订单仍为待支付");
                }
            } else if (data.errorResponse != null && StringUtils.notEmpty(data.errorResponse.subMsg)) {
                // If the reply has neither a response nor a subMsg, no message is shown.
                ToastUtils.getInstance().showInfo(mBtnPay, data.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mBtnPay, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        // The text passed in is ignored; every transport failure shows the network message.
        ToastUtils.getInstance().showInfo(mBtnPay, R.string.network_error);
    }
}
