/*
 * Fetches the home page menu for the schoolId stored in preferences and passes the parsed
 * CHomePageMenuGet, or an error text, to the base-class callback. setParams builds and signs the
 * request, creates the call through the course request service and starts it with loadData, so
 * each setParams call sends one request.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CHomePageMenuGet;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

// 获取主页面菜单
public class CHomePageMenuGetController extends BaseController<CHomePageMenuGet> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Takes no arguments; only the stored schoolId, read at call time, can change the request.
     */
    public void setParams() {
        // Clearing first keeps entries from the previous request out of this one and out of its
        // signature.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.home.page.menu.get");
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        String sign = "";
        try {
            // Signs the entries put so far, before "sign" is added. If an IOException occurs, the
            // empty default is sent.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cHomePageMenuGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A clone is enqueued so the prepared call stays reusable, because a Retrofit call
        // executes once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CHomePageMenuGet>() {
            @Override
            public void onResponse(Response<CHomePageMenuGet> response, Retrofit retrofit) {
                // A non-2xx response reports its HTTP status message through onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // When the message is empty, this falls back to the throwable's string form, or
                // "null" for a null t.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
