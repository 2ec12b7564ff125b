/*
 * Submits a feedback text as a signed request and hands the parsed reply or an error message to
 * mApiCallBack. setParams fills and signs mParams, stores the resulting call and starts it at once
 * through loadData, so loadData needs an earlier setParams.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.FeedbackAdd;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class FeedbackAddController extends BaseController<FeedbackAdd> {

    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String content) {
        // Clearing before resetParams keeps keys from an earlier submission out of this one;
        // userId is the int saved under "token".
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.feedback.add");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("content", content);
        String sign_s = "";
        try {
            // Signing happens before "sign" is put, so the signature covers every other entry; on
            // IOException the stack trace is printed and the request still goes out with sign_s
            // left at its initial value.
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().feedbackAdd(
                mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call object can run only once, so each loadData enqueues a fresh clone of the
        // stored call.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<FeedbackAdd>() {
            @Override
            public void onResponse(Response<FeedbackAdd> response, Retrofit retrofit) {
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
