/*
 * Logs a user in by sending a signed request with phone and password, and passes the parsed reply
 * to mApiCallBack. setParam builds and signs the map, creates the call and runs loadData at once.
 * loadData enqueues a clone of that call. No earlier session state is read: the map holds only
 * what resetParams adds, the method name and the two arguments.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.UserLogin;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 用户登录
 */
public class UserLoginController extends BaseController<UserLogin> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(String phone, String password){
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.user.login");
        mParams.put("phone", phone);
        // Both values are put exactly as passed, without empty checks.
        mParams.put("password", password);
        String sign = "";
        try {
            // Signed before "sign" is put; on IOException the request is still sent with an empty
            // sign.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userLogin(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call runs only once, so a clone is enqueued and the stored call stays
        // reusable.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserLogin>() {
            @Override
            public void onResponse(Response<UserLogin> response, Retrofit retrofit) {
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
