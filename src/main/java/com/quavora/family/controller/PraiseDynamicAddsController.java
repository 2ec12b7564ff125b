/*
 * Sends many praises at once as a single JSON string in a signed request and passes the server's
 * reply or an error text to mApiCallBack. setParams assembles and signs the request, stores the
 * call and starts it immediately through loadData.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.PraiseDynamicAdds;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 该控制器用来批量提交点赞的数据
 */
public class PraiseDynamicAddsController extends BaseController<PraiseDynamicAdds> {
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * praiseJson is sent as given, without parsing or checks, and unlike the single-praise request
     * no user id from shared preferences is added here.
     */
    public void setParams(String praiseJson) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.praise.dynamic.adds");
        mParams.put("praiseJson", praiseJson);
        String sign_s = "";
        try {
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The sign is computed from the resetParams entries, method and praiseJson before being
        // added itself.
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().praiseDynamicAdds(
                mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning keeps the stored call reusable, since Retrofit runs a call object only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<PraiseDynamicAdds>() {
            @Override
            public void onResponse(Response<PraiseDynamicAdds> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null) {
                    if (response.isSuccess()) {
                        mApiCallBack.onSuccess(response.body());
                    } else {
                        // Non-2xx replies report only the HTTP status message; the error body is
                        // not read.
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
