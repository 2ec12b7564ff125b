/*
 * Fetches the hot search keywords for the schoolId stored in preferences and passes the parsed
 * CHotSearchKeyGet, or an error text, to the base-class callback. setParams fills the map, signs
 * it, creates the call through the course request service and starts it with loadData in one step.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CHotSearchKeyGet;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

// 获取热门搜索关键字
public class CHotSearchKeyGetController extends BaseController<CHotSearchKeyGet> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Has no parameters, so repeated calls differ only if the stored schoolId has changed.
     */
    public void setParams() {
        // Clearing first keeps the previous sign and other entries out of this request and its
        // signature.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.hot.search.key.get");
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        String sign = "";
        try {
            // The signature covers only the entries put before it, not "sign". An IOException
            // leaves the empty default.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cHotSearchKeyGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A clone is enqueued so the prepared call can be run again, since a Retrofit call
        // executes only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CHotSearchKeyGet>() {
            @Override
            public void onResponse(Response<CHotSearchKeyGet> response, Retrofit retrofit) {
                // Only a 2xx response delivers its body. Otherwise onFail receives its status
                // message.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // An empty or null message falls back to String.valueOf(t).
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
