/*
 * Lets a user who has a phone number and SMS code set a new password, then opens the login screen.
 * newInstance packs the phone and code into arguments, which onCreate reads back.
 * setUpViewComponent creates UserForgotPasswordModifyController and registers this fragment as its
 * callback. A tap on tv_go_login runs checkInput, and only valid input is URL-encoded and handed
 * to the controller with the phone and code. The reply returns through onSuccess or onFail.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.UserForgotPasswordModify;
import com.quavora.family.controller.UserForgotPasswordModifyController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.ui.LoginActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 设置新密码界面
 */

public class SetPassFragment extends BaseAbsFragment implements ApiCallBack<UserForgotPasswordModify> {

    @Bind(R.id.et_passwd)
    EditText mEtPasswd;

    @Bind(R.id.et_again_passwd)
    EditText mEtAgainPasswd;

    @Bind(R.id.tv_go_login)
    TextView mTvGoLogin;

    private String mPhone;   //手机号码

    private String mSmsCode;     //SMS验证码

    private UserForgotPasswordModifyController mModifyPassWordController; //找回密码的controller

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_set_pass;
    }

    /**
     * 获取当前fragment的实例
     */
    public static SetPassFragment newInstance(String phone, String smsCode){
        SetPassFragment fragment = new SetPassFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        // The SMS code is stored under "data"; onCreate must read the same key.
        bundle.putString("data", smsCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            mPhone = getArguments().getString("phone");
            mSmsCode = getArguments().getString("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent(){
        // The callback is set only when the controller is first created; a recreated view keeps
        // the existing registration.
        if (mModifyPassWordController == null){
            mModifyPassWordController = new UserForgotPasswordModifyController();
            mModifyPassWordController.setApiCallBack(this);
        }

    }

    /**
     * VdsAgent.onClick passes the click to the GrowingIO SDK before the app handles it; only
     * tv_go_login is routed here.
     */
    @OnClick(R.id.tv_go_login)
    @Instrumented
    void onClick(View view){
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.tv_go_login:
                modifyPassword();
                break;
        }
    }

    private void modifyPassword() {
        // Nothing is sent if validation fails or if setUpViewComponent has not yet created the
        // controller.
        if (checkInput() && mModifyPassWordController != null){
            try {
                // Encodes the confirmation field, which checkInput has shown equals the first one.
                // In UTF-8 form encoding, "ab c&12" becomes "ab+c%2612".
                String pswd = URLEncoder.encode(mEtAgainPasswd.getText().toString(), "UTF-8");
                mModifyPassWordController.setParam(mPhone, mSmsCode, pswd);
                Utils.getInstance().hideSoftKeyboard(getActivity(), mEtAgainPasswd);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Rules are checked in order and the first failure wins: the first field empty or shorter than
     * 6 characters, then the same test for the second field, then a mismatch. For example, "12345"
     * fails the first rule and focuses the first field. "123456" and "123457" pass both length
     * rules but fail the match, which clears both fields. Returns true only when every rule
     * passes.
     */
    private boolean checkInput() {

        boolean isCorrect = false;

        if (StringUtils.isEmpty(mEtPasswd.getText().toString()) || mEtPasswd.length() < 6){
            ToastUtils.getInstance().showInfo(mEtAgainPasswd, R.string.pswd_rule_not_correct);
            mEtPasswd.requestFocus();
        }else if (StringUtils.isEmpty(mEtAgainPasswd.getText().toString()) || mEtAgainPasswd.length() < 6){
            ToastUtils.getInstance().showInfo(mEtAgainPasswd, R.string.pswd_rule_not_correct);
            mEtAgainPasswd.requestFocus();
        }else if (!mEtPasswd.getText().toString().equals(mEtAgainPasswd.getText().toString())){
            ToastUtils.getInstance().showInfo(mEtAgainPasswd, "两次输入密码不一致，请重新输入~");
            mEtPasswd.setText("");
            mEtAgainPasswd.setText("");
            mEtPasswd.requestFocus();
        }else {
            isCorrect = true;
        }
        return  isCorrect;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(SetPassFragment.this,view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(SetPassFragment.this);
    }

    /**
     * Only a response with isSuccess true opens LoginActivity; a response with isSuccess false
     * shows nothing. A null response with a subMsg shows that text, and a null result shows the
     * load-failure text.
     */
    @Override
    public void onSuccess(UserForgotPasswordModify userForgotPasswordModify) {
        if (userForgotPasswordModify != null){
            if (userForgotPasswordModify.userForgotPasswordModifyResponse != null){
                if (userForgotPasswordModify.userForgotPasswordModifyResponse.isSuccess){
                    Utils.getInstance().startNewActivity(LoginActivity.class);
                }
            }else if (userForgotPasswordModify.errorResponse != null && StringUtils.notEmpty(userForgotPasswordModify.errorResponse.subMsg)){
                ToastUtils.getInstance().showInfo(mEtAgainPasswd, userForgotPasswordModify.errorResponse.subMsg);
            }
        }else {
            ToastUtils.getInstance().showInfo(mEtAgainPasswd, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String msg) {
        // msg is ignored; every failure shows the same network-error text anchored to the
        // confirmation field.
        ToastUtils.getInstance().showInfo(mEtAgainPasswd, R.string.network_error);
    }
}
