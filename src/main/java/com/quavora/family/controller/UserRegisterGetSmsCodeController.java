/*
 * Asks the server to send a registration SMS code to a phone number. setParam builds and signs a
 * one-field request, creates the service call and triggers loadData. loadData enqueues a copy of
 * that call and turns the response or failure into onSuccess or onFail on mApiCallBack.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.UserRegisterGetSmsCode;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserRegisterGetSmsCodeController extends BaseController<UserRegisterGetSmsCode> {

    private HashMap<String ,Object> mParams;

    public UserRegisterGetSmsCodeController() {
            mParams = new HashMap<>();
    }

    //seter
    public void setParam(String phone){
        // The map is reused across calls, so it is cleared before the base entries and this
        // request's method name are added.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method","cfsStudent.user.register.get.sms.code");
        mParams.put("phone",phone);
        String s = "";
        try {
            s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The sign is computed from the map before it is inserted. If signing threw, the request
        // still goes out carrying the initial value of s.
        mParams.put("sign", s);
        //传入service
        mResponseCallBack = CustomApplication.getRequestService().userRegisterGetSmsCode(mParams);
        loadData();
    }
    @Override
    public void loadData() {

        // A clone is enqueued, so the stored call can be sent again by another loadData call.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserRegisterGetSmsCode>() {
            @Override
            public void onResponse(Response<UserRegisterGetSmsCode> response, Retrofit reTrofit) {

                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Non-success HTTP statuses report response.message(), not the body.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // When t is null or has no message, String.valueOf(t) is passed instead, which
                // gives "null" for a null t.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });

    }

}
