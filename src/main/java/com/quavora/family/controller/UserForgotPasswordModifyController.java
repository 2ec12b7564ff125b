/*
 * Submits a password reset with a phone number, SMS code and new password in one signed request.
 * setParam builds and signs the map, creates the call and runs loadData at once. loadData enqueues
 * a clone and forwards the parsed reply or an error message to mApiCallBack. No stored user id is
 * read. The phone and code are expected to match an earlier SMS-code request, and the server does
 * that check.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.UserForgotPasswordModify;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 忘记密码
 */
public class UserForgotPasswordModifyController extends BaseController<UserForgotPasswordModify> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(String phone, String smsCode, String password){
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.user.forgot.password.modify");
        mParams.put("phone", phone);
        mParams.put("smsCode", smsCode);
        // All three values go into the map exactly as passed, with no empty checks, and are
        // covered by the sign.
        mParams.put("password", password);
        String sign = "";
        try {
            // Signed before "sign" itself is put into the map.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userForgotPasswordModify(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Enqueues a clone so the stored call can be run again by a later loadData call.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserForgotPasswordModify>() {
            @Override
            public void onResponse(Response<UserForgotPasswordModify> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()){
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Non-success replies pass the response message; a null response matches
                    // neither branch and reports nothing.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())){
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    // Fallback when the message is null or empty: the throwable's toString, or
                    // "null" when t is null.
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
