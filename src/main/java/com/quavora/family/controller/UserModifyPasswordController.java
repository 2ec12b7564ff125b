/*
 * Sends a password-change request for the current user. setParam rebuilds the shared map with the
 * user id, the old password and two copies of the new one, signs it with mGoogleSc, stores the
 * service call and starts it through loadData. loadData runs a clone of that call asynchronously
 * and passes the outcome to mApiCallBack.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.UserModifyPassword;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserModifyPasswordController extends BaseController<UserModifyPassword> {

    private HashMap<String, Object> mParams;

    public UserModifyPasswordController() {
        mParams = new HashMap<>();
    }

    //setter
    public void setParam(String password,String newPassword,String reNewPassword){
        // Clearing first drops keys left over from an earlier call, so a repeated setParam signs
        // and sends only this request's entries.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method","cfsStudent.user.modify.password");
        // The user id is the integer stored under the key "token" in shared preferences.
        mParams.put("userId",mSharedPreferencesUtils.getInt("token"));
        mParams.put("password",password);
        mParams.put("newPassword",newPassword);
        mParams.put("reNewPassword",reNewPassword);
        String s = "";
        try {
            s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // sign is added after signing, so it is not part of its own input. If signing threw, the
        // initial value of s is sent instead.
        mParams.put("sign", s);
        //传入service
        mResponseCallBack = CustomApplication.getRequestService().userModifyPassword(mParams);
        loadData();
    }
    @Override
    public void loadData() {

        // setParam must run before this, because it sets mResponseCallBack. Cloning lets loadData
        // run the same prepared call again, since a Retrofit call can be executed only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserModifyPassword>() {
            @Override
            public void onResponse(Response<UserModifyPassword> response, Retrofit reTrofit) {

                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    // If t is null, String.valueOf gives the text "null", so the listener still
                    // hears of the failure.
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });

    }

}
