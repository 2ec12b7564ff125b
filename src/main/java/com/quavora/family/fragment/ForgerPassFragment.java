/*
 * Runs the forgot-password screen: the user types a phone number, requests an SMS code, then
 * enters the code and goes on to SetPassActivity with both values. A text watcher makes the
 * get-code button clickable only for an 11-character number while mAlsoGet is false. A get-code
 * tap hands the number to UserForgotPasswordGetSmsCodeController, and its result arrives in
 * getCode. A confirmed send starts a 60-second countdown that locks the button until onFinish
 * releases it. Views are bound in onCreateView, which runs before onActivityCreated attaches the
 * watcher.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.UserForgotPasswordGetSmsCode;
import com.quavora.family.controller.UserForgotPasswordGetSmsCodeController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.ui.SetPassActivity;
import com.quavora.family.util.NetInfoUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;

/**
 * 忘记密码
 */
public class ForgerPassFragment extends BaseAbsFragment {

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.phonenumber)
    FrameLayout mPhonenumber;
    @Bind(R.id.et_validate_code)
    EditText mEtValidateCode;
    @Bind(R.id.tv_next)
    TextView mTvNext;
    private Bundle mBundle;
    /**
     * True from a confirmed code send until the countdown finishes or the view is destroyed; while
     * it is set, phone edits leave the get-code button alone.
     */
    private boolean mAlsoGet;
    /**
     * Created once per fragment instance and kept across view recreation; getCode receives its
     * results.
     */
    private UserForgotPasswordGetSmsCodeController mGetCodeController;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_forget_pass;
    }

    public static ForgerPassFragment newInstance() {
        return new ForgerPassFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewComponent() {

        if (mGetCodeController == null) {
            mGetCodeController = new UserForgotPasswordGetSmsCodeController();
            mGetCodeController.setApiCallBack(getCode);
        }

    }

    private void setUpViewListener() {
        mTvGetCode.setClickable(false);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Outside a countdown, length 11 enables the button, and any other length, for
                // example 10 or 12, disables it.
                if (!mAlsoGet) {
                    canGetCode(s.length() == 11);
                }

            }
        });
    }

    /**
     * Switches clickability together with a highlighted or plain background and white or grey
     * text, so the look matches whether the button responds.
     */
    private void canGetCode(boolean canGet) {
        mTvGetCode.setClickable(canGet);
        mTvGetCode.setBackgroundDrawable(canGet ? ContextCompat.getDrawable(getActivity(), R.drawable.shape_valide_code_high) : ContextCompat.getDrawable(getActivity(), R.drawable.shape_valide_code));
        mTvGetCode.setTextColor(canGet ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.grey_text_color2));
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The bundle is reused across clicks and cleared first, so extras from an earlier click
        // don't carry into this launch.
        if (mBundle == null) mBundle = new Bundle();
        mBundle.clear();
        switch (view.getId()) {
            case R.id.tv_get_code:
                //获取验证码
                getValidateCode();
                break;
            case R.id.tv_next:
                //next
               next();
                break;
        }
    }

    private void next() {
        if (checkInput()) {
            // Passed under the keys phone and data; the SMS code is the data value.
            mBundle.putString("phone",mEtPhone.getText().toString());//手机号
            mBundle.putString("data",mEtValidateCode.getText().toString());//验证码
            Utils.getInstance().startNewActivity(SetPassActivity.class,mBundle);
        }
    }

    private boolean checkInput() {

        // The number must be non-empty and at least 11 characters, so here a 12-character entry
        // passes, unlike the watcher's exact-11 rule.
        if (StringUtils.isEmpty(mEtPhone.getText().toString()) || mEtPhone.length() < 11) {
            ToastUtils.getInstance().showInfo(mEtPhone, "请输入正确的手机号码~");
            mEtPhone.requestFocus();
            return false;
        }

        // Only emptiness is checked; the code's format and length are not.
        if (StringUtils.isEmpty(mEtValidateCode.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtPhone, "请输入您收到的验证码~");
            mEtValidateCode.requestFocus();
            return false;
        }


        return true;
    }

    private void getValidateCode() {
        // With no network nothing happens and no message is shown; otherwise the phone text goes
        // to the controller and the keyboard is hidden.
        if (NetInfoUtils.isNetworkAvailable(getActivity())) {
            if (mGetCodeController != null) {
                mGetCodeController.setParam(mEtPhone.getText().toString());
            }
            Utils.getInstance().hideSoftKeyboard(getActivity(), mEtPhone);
        }
    }

    private ApiCallBack<UserForgotPasswordGetSmsCode> getCode = new ApiCallBack<UserForgotPasswordGetSmsCode>() {
        @Override
        public void onSuccess(UserForgotPasswordGetSmsCode queryMobileRegisterResponseBodyReturnNumber) {
                // A null result switches the button to the retry label and shows a load-failure
                // toast.
                if (queryMobileRegisterResponseBodyReturnNumber != null) {
                    if (queryMobileRegisterResponseBodyReturnNumber.userForgotPasswordGetSmsCodeResponse != null) {
                        // A confirmed send sets mAlsoGet, greys the button out and starts the
                        // countdown; a reported failure only switches to the retry label and
                        // leaves clickability unchanged.
                        if (queryMobileRegisterResponseBodyReturnNumber.userForgotPasswordGetSmsCodeResponse.isSuccess) {

                            ToastUtils.getInstance().showInfo(mEtPhone, "验证码已成功发送，请注意查收~");
                            mAlsoGet = true;
                            canGetCode(false);
                            mTvGetCode.setText("60s后可获取");
                            if (countDownTimer != null) countDownTimer.start();
                        } else {
                            mTvGetCode.setText(R.string.get_again);
                        }

                    } else if (queryMobileRegisterResponseBodyReturnNumber.errorResponse != null) {
                        // An error body shows its subMsg when one is present and switches to the
                        // retry label; if neither a response nor an error body is present, the
                        // screen stays as it was.
                        if (StringUtils.notEmpty(queryMobileRegisterResponseBodyReturnNumber.errorResponse.subMsg)) {
                            ToastUtils.getInstance().showInfo(mEtPhone, queryMobileRegisterResponseBodyReturnNumber.errorResponse.subMsg);
                        }
                        mTvGetCode.setText(R.string.get_again);
                    }
                } else {
                    mTvGetCode.setText(R.string.get_again);
                    ToastUtils.getInstance().showInfo(mEtPhone, R.string.failed_to_load_data);
                }

        }

        @Override

        public void onFail(String error) {
            // A transport failure only changes the label and shows a toast, so a tap can retry at
            // once.
            mTvGetCode.setText(R.string.get_again);
            ToastUtils.getInstance().showInfo(mEtPhone, R.string.network_error);
        }
    };

    /**
     * A 60-second countdown that ticks every second; it is created once with the fragment and
     * started again on each confirmed send.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59,998 ms left shows as 59s.
            mTvGetCode.setText(millisUntilFinished / 1000 + "s后可获取");
        }

        @Override
        public void onFinish() {
            // Clears the lock and re-enables the button, so the text watcher controls it again.
            mAlsoGet = false;
            canGetCode(true);
            mTvGetCode.setText("重新获取");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stop ticking before the unbound views are touched
        if (countDownTimer != null) countDownTimer.cancel();
        // Reset so that a recreated view starts with the watcher in control instead of waiting on
        // a cancelled countdown.
        mAlsoGet = false;
        ButterKnife.unbind(this);
        // The controller is kept for the next view; only its pending request is cancelled.
        if (mGetCodeController != null) mGetCodeController.cancelRequest();
    }

}
