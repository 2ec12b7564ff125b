/*
 * Builds a signed request that adds a conversation between the current user and a target user,
 * sends it asynchronously with Retrofit, and reports the parsed body or an error message to the
 * callback held by BaseController. setParams fills the parameters and starts the request; loadData
 * performs the call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.AddHxConversation;
import com.quavora.family.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 添加环信会话
 */

public class AddHxConversationController extends BaseController<AddHxConversation> {

    private HashMap<String, Object> mParams;

    public AddHxConversationController() {
        mParams = new HashMap<>();
    }

    public void setParams(int targetUserId, String hxUsername) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.hx.conversation.add");
        // The user id is read from the int stored under the preference key "token".
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("targetUserId", targetUserId);
        mParams.put("hxUsername", hxUsername);

        // The sign covers every parameter already in the map, so it must be computed after all
        // other puts and added last; if signing throws IOException, the trace is printed and an
        // empty sign is sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().addHxConversation(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call can run only once, so a clone of the stored call is enqueued, letting
        // loadData repeat the same request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AddHxConversation>() {
            @Override
            public void onResponse(Response<AddHxConversation> response, Retrofit retrofit) {
                // A 2xx response passes its body to onSuccess, any other response passes its HTTP
                // message to onFail, and with no callback set the result is dropped.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures are reported only when both the callback and the throwable are
                // non-null.
                if (mApiCallBack != null && t != null) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
