/*
 * Asks the server for a password-reset SMS code for a phone number in one signed request. setParam
 * builds and signs the map, creates the call and runs loadData at once. loadData enqueues a clone
 * and forwards the parsed reply or an error message to mApiCallBack. No stored user id is read:
 * the map holds only what resetParams adds, the method name and the phone.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.UserForgotPasswordGetSmsCode;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 忘记密码-获取短信验证码
 */
public class UserForgotPasswordGetSmsCodeController extends BaseController<UserForgotPasswordGetSmsCode> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(String phone){
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.user.forgot.password.get.sms.code");
        // The phone is sent unchanged; nothing here checks its format or emptiness.
        mParams.put("phone", phone);
        String sign = "";
        try {
            // Signed before "sign" is added; if signing throws, the request still goes out with an
            // empty sign.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userForgotPasswordGetSmsCode(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A clone is enqueued, so a later loadData call can repeat the same signed request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserForgotPasswordGetSmsCode>() {
            @Override
            public void onResponse(Response<UserForgotPasswordGetSmsCode> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()){
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Non-success replies pass the response message; a null response reports
                    // nothing.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())){
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    // Used when the message is null or empty: the throwable's toString, or "null"
                    // for a null t.
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
