/*
 * Updates the stored user's avatar URL and/or nickname with one signed request and passes the
 * parsed reply to mApiCallBack. setParam adds each field only when it is non-empty. It then signs
 * the map, creates the call and runs loadData at once, which enqueues a clone of that call.
 * Between calls only the parameter map is kept, and each call clears it first.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.UserModifyInfo;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserModifyInfoController extends BaseController<UserModifyInfo> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(String headImageUrl, String nickName){
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.user.modify.info");
        // userId is the int stored under the key "token".
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // A field that StringUtils.notEmpty rejects is left out. For example, a URL with nickName
        // "" sends only headImageUrl, and two empty values send just userId and the base
        // parameters.
        if (StringUtils.notEmpty(headImageUrl)) {
            mParams.put("headImageUrl", headImageUrl);
        }
        if (StringUtils.notEmpty(nickName)) {
            mParams.put("nickName", nickName);
        }
        String sign = "";
        try {
            // Signed after the optional fields are settled, so the sign covers only the keys
            // actually sent.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userModifyInfo(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Enqueuing a clone keeps mResponseCallBack usable for a later loadData call.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserModifyInfo>() {
            @Override
            public void onResponse(Response<UserModifyInfo> response, Retrofit retrofit) {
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
                    // "null" if t is null.
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
