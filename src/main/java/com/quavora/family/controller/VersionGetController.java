/*
 * Fetches version information from the server. setParam builds and signs a request carrying
 * mGoogleKey as mAppKey and stores the call but does not send it. The caller must then call
 * loadData, which enqueues a clone and reports the body or an "HTTP code message" text to
 * mApiCallBack.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.VersionGet;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class VersionGetController extends BaseController<VersionGet> {

    private HashMap<String ,Object> mParam = new HashMap<>();

    public VersionGetController() {
        mParam = new HashMap<>();
    }

    //seter
    public void setParam(){
        // Clearing empties the map from a previous setParam before the base entries and this
        // request's keys are added.
        mParam.clear();
        resetParams(mParam);
        mParam.put("method","cfsStudent.version.get");
        // The key value comes from the base class field mGoogleKey and is included in the signed
        // input.
        mParam.put("mAppKey",mGoogleKey);
        String s = "";
        try {
            s = BaseApiUtil.signTopRequestNew(mParam, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The signature is computed over the map before the sign key itself is added.
        mParam.put("sign", s);

        // This only prepares the call. loadData must follow, and calling loadData before any
        // setParam leaves mResponseCallBack unset.
        mResponseCallBack = CustomApplication.getRequestService().versionGet(mParam);
    }

    @Override
    public void loadData() {

        // The clone lets the prepared call be sent each time loadData is called.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<VersionGet>() {

            @Override
            public void onResponse(Response<VersionGet> response, Retrofit reTrofit) {

                // A successful response goes to onSuccess; an error status goes to onFail.
                if (mApiCallBack != null && response != null ) {
                    if (response.isSuccess()) {
                        mApiCallBack.onSuccess(response.body());
                    } else {
                        // For example, a 404 response whose reason is "Not Found" is reported as
                        // "HTTP 404 Not Found".
                        mApiCallBack.onFail("HTTP " + response.code() + " " + response.message());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // Uses the exception message when there is one, otherwise String.valueOf(t).
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });

    }

}
