/*
 * Fetches the current user's conversation list with a signed request and forwards the result or
 * error text to mApiCallBack. setParams must be called before loadData: it builds the request,
 * stores it and starts it, and loadData then only clones and enqueues the stored call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.HxConversationsGet;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 该控制器用来获取会话列表
 */
public class HxConversationsGetController extends BaseController<HxConversationsGet> {
    public HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Takes no arguments, so the request varies only by the entries from resetParams and the int
     * saved under "token".
     */
    public void setParams() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.hx.conversations.get");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        String sign_s = "";
        try {
            // If signing throws IOException the trace is printed and the request is sent with
            // sign_s unchanged from its initial value.
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().hxConversationsGet(
                mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // The clone is what runs, leaving mResponseCallBack unexecuted so repeated loadData calls
        // can each send it again.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HxConversationsGet>() {
            @Override
            public void onResponse(Response<HxConversationsGet> response, Retrofit retrofit) {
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
