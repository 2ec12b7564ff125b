/*
 * Fetches the list of courses the current user has collected: setParams builds and signs a request
 * holding only the user id, stores the Retrofit call from the course service and starts loadData,
 * which passes the body or an error message to the callback from BaseController.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCourseCollectList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 获取我收藏的课程
 */

public class CCourseCollectListController extends BaseController<CCourseCollectList> {

    private HashMap<String, Object> mParams;

    public CCourseCollectListController() {
        mParams = new HashMap<>();
    }

    /**
     * The whole list comes in a single request; this controller keeps no page counter.
     */
    public void setParams() {
        mParams.clear();
        resetParams(mParams);

        mParams.put("method", "stuCourse.course.collect.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));

        // The sign covers the parameters put above, so it must be computed after them; an
        // IOException leaves it as an empty string.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseCollectList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Each enqueue uses a clone of the stored call, because a Retrofit call runs only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCourseCollectList>() {
            @Override
            public void onResponse(Response<CCourseCollectList> response, Retrofit retrofit) {
                // Only a 2xx response reaches onSuccess; other responses report their HTTP message
                // through onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A missing or empty message falls back to String.valueOf(t), which is the
                // throwable's toString or "null".
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
