/*
 * Retrieves the course list for one school year of the stored student and school, sending a signed
 * request and passing the body or a failure text to mApiCallBack. setParams fills mParams, signs
 * it, stores the call and launches it via loadData, which can then be called again to resend the
 * same request.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.LearnCourseList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 获取某学年下的课程列表
 */
public class LearnCourseListController extends BaseController<LearnCourseList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * No userId is sent here; the request is keyed by studentId and schoolId from shared
     * preferences plus the given sYearId, which is not checked.
     */
    public void setParams(int sYearId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.learn.course.list");
        mParams.put("studentId", mSharedPreferencesUtils.getInt("studentId"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("sYearId", sYearId);
        String sign_s = "";
        try {
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Put after signing, so the signature covers method, studentId, schoolId, sYearId and the
        // resetParams entries but not itself.
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().learnCourseList(
                mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<LearnCourseList>() {
            @Override
            public void onResponse(Response<LearnCourseList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null) {
                    if (response.isSuccess()) {
                        mApiCallBack.onSuccess(response.body());
                    } else {
                        mApiCallBack.onFail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Reporting is skipped when either no callback is registered or the throwable is
                // null.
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
