/*
 * Lets a user change their password. A confirm tap validates the two fields, URL-encodes both
 * values and hands them to a UserModifyPasswordController that is created on first use, while a
 * progress dialog is shown. The fragment registers itself as that controller's callback, so
 * onSuccess or onFail dismisses the dialog and reports the outcome. On success it posts a
 * ModifyPasswdParam event, opens LoadingActivity and finishes the host activity. The view fields
 * exist only between onCreateView, which binds them, and onDestroyView, which unbinds them.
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
import com.quavora.family.bean.UserModifyPassword;
import com.quavora.family.controller.UserModifyPasswordController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.ModifyPasswdParam;
import com.quavora.family.ui.LoadingActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.view.CustomProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;

public class ModifyPassFragment extends BaseAbsFragment implements ApiCallBack<UserModifyPassword>{


    @Bind(R.id.et_old_passwd)
    EditText mEtOldPasswd;
    @Bind(R.id.et_new_password)
    EditText mEtNewPassword;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;

    private UserModifyPasswordController mModifyPassController;

    public ModifyPassFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_modify_pass;
    }


    public static ModifyPassFragment newInstance() {
        ModifyPassFragment fragment = new ModifyPassFragment();
        return fragment;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 页面单击事件侦听
     * @param view
     */
    @OnClick({R.id.tv_confirm})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (checkInput()) {
                    // The controller is created on the first valid confirm, with this fragment as
                    // its callback, and is reused for later taps.
                    if (mModifyPassController == null){
                        mModifyPassController = new UserModifyPasswordController();
                        mModifyPassController.setApiCallBack(this);
                    }
                    String oldPswd = null;
                    try {
                        // Each password is URL-encoded as UTF-8 before it reaches the controller,
                        // so "a b&1" becomes "a+b%261".
                        oldPswd = URLEncoder.encode(mEtOldPasswd.getText().toString(), "UTF-8");
                        String newPswd = URLEncoder.encode(mEtNewPassword.getText().toString(), "UTF-8");
                        // The encoded new password goes in as both the second and the third
                        // argument.
                        mModifyPassController.setParam(oldPswd,newPswd,newPswd);
                        CustomProgressDialog.showProgressDialog(getActivity(),"正在修改...");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            default:
                break;

        }
    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast anchored to the
     * new-password field: the old password is empty, the new password is empty, or the new
     * password is shorter than six characters ("abc12" has length 5 and is rejected). Returns true
     * only when all three checks pass.
     */
    private boolean checkInput() {
        boolean isCan = false;
        if (StringUtils.isEmpty(mEtOldPasswd.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtNewPassword, "请输入原密码~");
        } else if (StringUtils.isEmpty(mEtNewPassword.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtNewPassword, "请输入新密码~");
        } else if (mEtNewPassword.length() < 6) {
            ToastUtils.getInstance().showInfo(mEtNewPassword, R.string.pswd_rule_not_correct);
        } else {
            isCan = true;
        }

        return isCan;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, view); //与控件绑定
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(UserModifyPassword userModifyPassword) {
        CustomProgressDialog.dismissProgressDialog();
        // A response whose isSuccess is true completes the change. A body with only an
        // errorResponse shows its subMsg when that is non-empty. A null body shows the generic
        // load-failure message.
        if (userModifyPassword != null) {
            if (userModifyPassword.userModifyPasswordResponse != null) {
                if (userModifyPassword.userModifyPasswordResponse.isSuccess) {
                    // The event is posted on the default EventBus before the activity switch. The
                    // host activity is finished only if the fragment is still attached.
                    EventBus.getDefault().post(new ModifyPasswdParam());
                    Utils.getInstance().startNewActivity(LoadingActivity.class);
                    if (getActivity() != null)
                        getActivity().finish();
                }
            } else if (userModifyPassword.errorResponse != null) {
                if (StringUtils.notEmpty(userModifyPassword.errorResponse.subMsg))
                ToastUtils.getInstance().showInfo(mEtNewPassword, userModifyPassword.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtNewPassword, R.string.failed_to_load_data);

        }
    }

    @Override
    public void onFail(String error) {
        // Any failure dismisses the dialog and shows the generic network error; the error text
        // passed in is not displayed.
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mEtNewPassword, R.string.network_error);
    }
}
