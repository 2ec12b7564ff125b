/*
 * Sends a signed homework read-check request for the stored user and student and forwards the
 * server's reply or an error text to mApiCallBack. setParams assembles and signs the request,
 * saves the call and dispatches it right away; loadData only re-sends that saved call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.HomeworkReadCheck;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HomeworkReadCheckController extends BaseController<HomeworkReadCheck> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * homeworkId and type are passed through unchecked; studentId and userId come from shared
     * preferences, with userId read from the "token" entry.
     */
    public void setParams(int homeworkId, int type) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.homework.read.check");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("studentId", mSharedPreferencesUtils.getInt("studentId"));
        mParams.put("homeworkId", homeworkId);
        mParams.put("type", type);
        String sign_s = "";
        try {
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // "sign" is added after signing, so it is not part of what it signs; any later put would
        // also fall outside the signature.
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().homeworkReadCheck(
                mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HomeworkReadCheck>() {
            @Override
            public void onResponse(Response<HomeworkReadCheck> response, Retrofit retrofit) {
                // With no callback registered the reply is dropped, and nothing is kept for later
                // delivery.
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
