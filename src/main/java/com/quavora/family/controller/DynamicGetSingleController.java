/*
 * Fetches one dynamic by id for the stored user. setParams builds and signs the request and sends
 * it at once, and loadData can re-send the same request later. The reply reaches mApiCallBack as
 * onSuccess with the body or onFail with a message.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.DynamicGetSingle;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @function 获取单个动态
 */
public class DynamicGetSingleController extends BaseController<DynamicGetSingle> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Each call replaces the previous request, so only the latest dynamicId is repeated by a later
     * loadData.
     */
    public void setParams(int dynamicId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.dynamic.get.single");
        // userId is the int stored under "token" in shared preferences, read at call time.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("dynamicId", dynamicId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicGetSingle(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Enqueue is asynchronous; the result arrives later through the callback below, not as a
        // return value.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicGetSingle>() {
            @Override
            public void onResponse(Response<DynamicGetSingle> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A null t skips this branch and is reported in the else branch as the text
                // "null".
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
