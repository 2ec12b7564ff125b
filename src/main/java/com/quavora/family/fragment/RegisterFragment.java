/*
 * Drives a two-step phone registration screen: first request an SMS code for the typed number,
 * then submit number, code and password. Each step goes through its own controller, and results
 * come back to an ApiCallBack: the getCode field for the code request, and this fragment's own
 * onSuccess/onFail for registration. The mAlsoGet flag, a 60-second CountDownTimer and a text
 * watcher on the phone field share control of the get-code button. On a successful registration
 * the user id is saved, PerfectInfoActivity is started and a RegisterSuccessParam is posted on
 * EventBus, which this fragment also receives.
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
import com.quavora.family.bean.UserRegister;
import com.quavora.family.bean.UserRegisterGetSmsCode;
import com.quavora.family.controller.UserRegisterController;
import com.quavora.family.controller.UserRegisterGetSmsCodeController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.RegisterSuccessParam;
import com.quavora.family.ui.PerfectInfoActivity;
import com.quavora.family.util.NetInfoUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RegisterFragment extends BaseAbsFragment implements ApiCallBack<UserRegister> {
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.phonenumber)
    FrameLayout mPhonenumber;
    @Bind(R.id.et_validate_code)
    EditText mEtValidateCode;
    @Bind(R.id.et_passwd)
    EditText mEtPasswd;
    @Bind(R.id.tv_next)
    TextView mTvNext;
    private UserRegisterGetSmsCodeController mGetCodeController;
    private UserRegisterController mUserRegisterController;
    /**
     * True from a successful code send until the countdown finishes; while set, the phone field's
     * watcher leaves the button alone, so edits can't re-enable it mid-countdown.
     */
    private boolean mAlsoGet;

    //发送短信验证码
    private ApiCallBack<UserRegisterGetSmsCode> getCode = new ApiCallBack<UserRegisterGetSmsCode>() {
        // A response with isSuccess starts the lockout and countdown; isSuccess false, or an
        // errorResponse (its subMsg toasted if non-empty), resets the label to get-again; a body
        // with neither changes nothing. Failure paths never call canGetCode, so the button stays
        // clickable for a retry.
        @Override
        public void onSuccess(UserRegisterGetSmsCode userRegisterGetSmsCode) {
            if (userRegisterGetSmsCode != null) {
                if (userRegisterGetSmsCode.userRegisterGetSmsCodeResponse != null) {
                    if (userRegisterGetSmsCode.userRegisterGetSmsCodeResponse.isSuccess) {
                        ToastUtils.getInstance().showInfo(mEtPhone, "验证码已成功发送，请注意查收~");
                        mAlsoGet = true;
                        canGetCode(false);
                        mTvGetCode.setText("60s后可获取");
                        if (countDownTimer != null) countDownTimer.start();
                    } else {
                        mTvGetCode.setText(R.string.get_again);
                    }
                } else {
                    if (userRegisterGetSmsCode.errorResponse != null) {
                        if (StringUtils.notEmpty(userRegisterGetSmsCode.errorResponse.subMsg)) {
                            ToastUtils.getInstance().showInfo(mEtPhone, userRegisterGetSmsCode.errorResponse.subMsg);
                        }
                        mTvGetCode.setText(R.string.get_again);
                    }
                }
            } else {
                mTvGetCode.setText(R.string.get_again);
                ToastUtils.getInstance().showInfo(mEtPhone, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            mTvGetCode.setText(R.string.get_again);
            ToastUtils.getInstance().showInfo(mEtPhone, R.string.network_error);
        }
    };
    /**
     * Runs 60000 ms with a tick every 1000 ms; started only after a successful code send and
     * cancelled in onDestroyView.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59400 ms left shows as 59s.
            mTvGetCode.setText(millisUntilFinished / 1000 + "s后可获取");
        }

        @Override
        public void onFinish() {
            // Clearing mAlsoGet hands the button back to the phone watcher; the button is enabled
            // here whatever the current phone length.
            mAlsoGet = false;
            canGetCode(true);
            mTvGetCode.setText("重新获取");
        }
    };

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_register;
    }

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the subscription spans the fragment's whole
        // lifetime, not just its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, which setUpViewListener needs for
        // mTvGetCode and mEtPhone.
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewListener() {
        // The get-code button starts disabled; only the watcher or the finished countdown enable
        // it.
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
                // Enabled only at exactly 11 characters: 10 or 12 both disable it. Skipped while a
                // countdown runs.
                if (!mAlsoGet) canGetCode(s.length() == 11);
            }
        });
    }

    private void canGetCode(boolean canGet) {
        mTvGetCode.setClickable(canGet);
        // Clickability, background and text color switch together so the button's look matches
        // whether a tap does anything.
        mTvGetCode.setBackgroundDrawable(canGet ? ContextCompat.getDrawable(getActivity(), R.drawable.shape_valide_code_high) : ContextCompat.getDrawable(getActivity(), R.drawable.shape_valide_code));
        mTvGetCode.setTextColor(canGet ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.grey_text_color2));
    }

    private void setUpViewComponent() {
        // Null checks keep the controllers and their callbacks from being replaced if this runs
        // again on the same instance.
        if (mGetCodeController == null) {
            mGetCodeController = new UserRegisterGetSmsCodeController();
            mGetCodeController.setApiCallBack(getCode);
        }
        if (mUserRegisterController == null) {
            mUserRegisterController = new UserRegisterController();
            mUserRegisterController.setApiCallBack(this);
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_get_code:
                getValidateCode();
                break;
            case R.id.tv_next:
                register();
                break;
            default:
                break;
        }
    }

    private void register() {
        if (checkInput()) {
            try {
                // Only the password is URL-encoded as UTF-8; phone and code go to the controller
                // as typed. UTF-8 is a standard Java charset, so the catch should not run.
                String pswd = URLEncoder.encode(mEtPasswd.getText().toString(), "UTF-8");
                if (mUserRegisterController != null) {
                    mUserRegisterController.setParam(mEtPhone.getText().toString(), mEtValidateCode.getText().toString(), pswd);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    private boolean checkInput() {
        // Checks run phone, then code, then password, and stop at the first failure, toasting and
        // focusing that field; true only when all pass. Example: an 11-character phone, a
        // non-empty code and a 5-character password fail at the password step.
        boolean needRequest = false;
        // Phone must be non-empty and at least 11 characters, so a longer number passes here even
        // though the watcher enables the get-code button only at exactly 11.
        if (!StringUtils.isEmpty(mEtPhone.getText().toString()) && !(mEtPhone.length() < 11)) {
            if (StringUtils.isEmpty(mEtValidateCode.getText().toString())) {
                ToastUtils.getInstance().showInfo(mEtPhone, "请输入您收到的验证码~");
                mEtValidateCode.requestFocus();
            } else if (!StringUtils.isEmpty(mEtPasswd.getText().toString()) && !(mEtPasswd.length() < 6)) {
                needRequest = true;
            } else {
                mEtPasswd.requestFocus();
                ToastUtils.getInstance().showInfo(mEtPhone, R.string.pswd_rule_not_correct);
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtPhone, "请输入正确的手机号码~");
            mEtPhone.requestFocus();
        }
        return needRequest;
    }

    private void getValidateCode() {
        // Without network the tap does nothing visible: no request, no toast, keyboard left up.
        // The phone text is not rechecked here.
        if (NetInfoUtils.isNetworkAvailable(getActivity())) {
            if (mGetCodeController != null) {
                mGetCodeController.setParam(mEtPhone.getText().toString());
            }
            Utils.getInstance().hideSoftKeyboard(getActivity(), mEtPhone);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, before onActivityCreated, makes the @Bind fields usable by
        // setUpViewListener.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The timer and both controller requests are cancelled right after unbind because their
        // callbacks write to mTvGetCode and toast against mEtPhone, which unbind has just nulled.
        if (countDownTimer != null) countDownTimer.cancel();
        if (mGetCodeController != null) {
            mGetCodeController.cancelRequest();
        }
        if (mUserRegisterController != null) {
            mUserRegisterController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(UserRegister userRegister) {
        if (userRegister != null) {
            if (userRegister.userRegisterResponse != null) {
                if (userRegister.userRegisterResponse.user != null) {
                    mSharedPreferencesHelper.putInt("token", userRegister.userRegisterResponse.user.id);
                    Utils.getInstance().startNewActivity(PerfectInfoActivity.class);
                    EventBus.getDefault().post(new RegisterSuccessParam());
                    getActivity().finish();
                }
            } else if (userRegister.errorResponse != null) {
                if (StringUtils.notEmpty(userRegister.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mEtPhone, userRegister.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtPhone, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mEtPhone, R.string.network_error);
    }

    @Subscriber
    void registerSuccess(RegisterSuccessParam param) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches register in onCreate so the bus keeps no reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
