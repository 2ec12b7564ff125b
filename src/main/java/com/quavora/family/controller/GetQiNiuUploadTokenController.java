/*
 * Requests an upload token for the current user and passes the reply, or a failure message, to
 * mApiCallBack. Unlike the setter-based controllers, loadData itself rebuilds, re-signs and sends
 * the request, so every call produces a freshly signed request and needs no earlier setup.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.GetQiNiuUploadToken;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetQiNiuUploadTokenController extends BaseController<GetQiNiuUploadToken> {
    public HashMap<String, Object> mParams = new HashMap<>();
    @Override
    public void loadData() {
        // The map is reused across calls, so it is cleared before resetParams adds its entries;
        // only method and userId are added here.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.get.qi.niu.upload.token");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        String sign_s = "";
        try {
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().getQiNiuUploadToken(
                mParams);
        // The stored call is cloned and the clone is enqueued, leaving mResponseCallBack itself
        // unexecuted.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<GetQiNiuUploadToken>() {
            @Override
            public void onResponse(Response<GetQiNiuUploadToken> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null) {
                    if (response.isSuccess()) {
                        mApiCallBack.onSuccess(response.body());
                    } else {
                        mApiCallBack.onFail(response.message());
                    }
                }
            }
            @Override
            public void onFailure(Throwable t) {
                // If the throwable has no usable message, String.valueOf(t) falls back to its
                // toString, e.g. a bare SocketTimeoutException gives
                // "java.net.SocketTimeoutException".
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        mApiCallBack.onFail(t.getMessage());
                    } else {
                        mApiCallBack.onFail(String.valueOf(t));
                    }
                }
            }
        });
    }
}
