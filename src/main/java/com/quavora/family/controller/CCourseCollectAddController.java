/*
 * Adds a course to the current user's collection: setParams builds and signs the user and course
 * ids, stores the Retrofit call from the course service and starts loadData, which delivers the
 * body or an error message to the callback from BaseController.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCourseCollectAdd;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 课程收藏
 */

public class CCourseCollectAddController extends BaseController<CCourseCollectAdd> {

    private HashMap<String, Object> mParams;

    public CCourseCollectAddController() {
        mParams = new HashMap<>();
    }

    public void setParams(int courseId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.course.collect.add");
        // The user id comes from the int stored under the preference key "token".
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("courseId", courseId);

        // The sign covers every parameter put so far, so it must be computed after them and added
        // last; if signing throws IOException, an empty sign is sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseCollectAdd(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A clone of the stored call is enqueued, since a Retrofit call can run only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCourseCollectAdd>() {
            @Override
            public void onResponse(Response<CCourseCollectAdd> response, Retrofit retrofit) {
                // A 2xx response passes its body to onSuccess; any other response passes its HTTP
                // message to onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Empty or missing failure messages are replaced by String.valueOf(t), the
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
