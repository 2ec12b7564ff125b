/*
 * Removes a course from the current user's collection with the same flow as adding one: setParams
 * signs the user and course ids, stores the Retrofit call and starts loadData, which reports the
 * result to the callback from BaseController.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCourseCollectDelete;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 删除课程收藏
 */

public class CCourseCollectDeleteController extends BaseController<CCourseCollectDelete> {

    private HashMap<String, Object> mParams;

    public CCourseCollectDeleteController() {
        mParams = new HashMap<>();
    }

    public void setParams(int courseId) {
        // Clearing first removes keys left by an earlier request, so they are neither signed nor
        // sent.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.course.collect.delete");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("courseId", courseId);

        // Signing must follow all other puts because it is computed over the map; on IOException
        // the trace is printed and the sign stays empty.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseCollectDelete(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // The stored call is cloned before each enqueue, because a Retrofit call can be executed
        // only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCourseCollectDelete>() {
            @Override
            public void onResponse(Response<CCourseCollectDelete> response, Retrofit retrofit) {
                // A 2xx response delivers its body; any other response delivers its HTTP message;
                // with no callback set, nothing is reported.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // If the throwable carries no message, String.valueOf(t) is reported instead,
                // which is its toString or "null".
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
