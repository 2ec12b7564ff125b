/*
 * Registers a new account. setParam fills the shared map with phone, SMS code and password, signs
 * it, builds the register call and sends it at once through loadData. loadData enqueues a clone of
 * that call and reports the parsed body or an error text to mApiCallBack.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.UserRegister;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserRegisterController extends BaseController<UserRegister> {

    private HashMap<String ,Object> mParams;

    public UserRegisterController() {
        mParams = new HashMap<>();
    }

    //seter
    public void setParam(String phone , String smsCode, String password){
        mParams.clear();
        // All entries, including any that resetParams adds, must be in the map before signing.
        // Otherwise they would be sent unsigned.
        resetParams(mParams);
        mParams.put("method","cfsStudent.user.register");
        mParams.put("phone",phone);
        mParams.put("smsCode",smsCode);
        mParams.put("password",password);
        String s = "";
        try {
            s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The signature covers every key put above. Changing or adding a parameter after this line
        // would make the sign mismatch the request.
        mParams.put("sign", s);
        //传入service
        mResponseCallBack = CustomApplication.getRequestService().userRegister(mParams);
        loadData();
    }
    @Override
    public void loadData() {

        // The clone keeps mResponseCallBack unexecuted, so later loadData calls can resend it.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserRegister>() {
            @Override
            public void onResponse(Response<UserRegister> response, Retrofit reTrofit) {

                // A null response or a missing listener produces no callback at all. A non-success
                // status reports only the HTTP reason text.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // An empty or null exception message falls back to the exception's string form.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });

    }

}
