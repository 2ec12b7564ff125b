/*
 * Publishes a new dynamic with text content and optional material JSON for the stored user and
 * school. setParams signs a map that includes materialJson, then takes materialJson out of the map
 * and passes it to the request service as its own argument. loadData then sends the call and
 * reports the reply to mApiCallBack.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.DynamicPublish;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @function 动态发布Controller
 */
public class DynamicPublishController extends BaseController<DynamicPublish> {

    /**
     * Public, so other classes can read or change the map. After setParams it holds the signed
     * entries except materialJson.
     */
    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String content, String materialJson) {
        mParams.clear();
        resetParams(mParams);

        mParams.put("method", "cfsStudent.dynamic.publish");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("content", content);
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        // With a null or empty materialJson nothing is added and the later remove has no effect.
        // The same value is still passed as the separate argument.
        if (StringUtils.notEmpty(materialJson)) {
            mParams.put("materialJson", materialJson);
        }
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The order matters: sign, then put sign, then remove. Removing materialJson before
        // signing would leave it out of the signature.
        mParams.put("sign", sign);
        // materialJson is signed but sent separately from the query map
        mParams.remove("materialJson");
        mResponseCallBack = CustomApplication.getRequestService().publishDynamic(mParams, materialJson);
        loadData();
    }

    @Override
    public void loadData() {
        // Running a clone keeps the stored call reusable, so a repeat loadData publishes the same
        // content again.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicPublish>() {
            @Override
            public void onResponse(Response<DynamicPublish> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failures with a usable message report that message; others fall
                // through to String.valueOf(t).
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
