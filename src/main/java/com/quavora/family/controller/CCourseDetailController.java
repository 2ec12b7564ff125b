/*
 * Requests the detail of one course for one teacher, together with the user value stored in
 * preferences, and passes the parsed CCourseDetail or an error text to the base-class callback.
 * Each setParams call builds, signs and starts exactly one request through loadData.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCourseDetail;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

// 课程详情
public class CCourseDetailController extends BaseController<CCourseDetail> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int courseId, int teacherId) {
        // Clearing first stops keys from the previous request, such as its sign, from entering the
        // new signature.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.course.detail");
        // The int stored under the key "token" is sent as userId.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // Unlike the comment list, both ids are sent even when they are 0.
        mParams.put("courseId", courseId);
        mParams.put("teacherId", teacherId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Added after signing, so it is not part of its own signature. An IOException leaves it as
        // the empty default.
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseDetail(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // The enqueued clone keeps mResponseCallBack unexecuted, so loadData can run this request
        // again.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCourseDetail>() {
            @Override
            public void onResponse(Response<CCourseDetail> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Falls back to String.valueOf(t) when the message is empty or missing.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
