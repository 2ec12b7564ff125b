/*
 * Fetches the exam scores of one course in a given school year for the stored student and school,
 * using a signed request whose reply or error text goes to mApiCallBack. setParams must come
 * before loadData, since it is what assigns mResponseCallBack before starting the request.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.LearnExamScoreList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 获取单独一门课程下的各次考试成绩
 */
public class LearnExamScoreListController extends BaseController<LearnExamScoreList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Both sYearId and courseId are sent unchecked; each call replaces every earlier entry because
     * the map is cleared and refilled.
     */
    public void setParams(int sYearId, int courseId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.learn.exam.score.list");
        mParams.put("studentId", mSharedPreferencesUtils.getInt("studentId"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("sYearId", sYearId);
        mParams.put("courseId", courseId);
        String sign_s = "";
        try {
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().learnExamScoreList(
                mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Enqueueing a clone rather than the stored call lets loadData be repeated for a retry,
        // because a Retrofit call executes only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<LearnExamScoreList>() {
            @Override
            public void onResponse(Response<LearnExamScoreList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null) {
                    if (response.isSuccess()) {
                        // Only 2xx replies reach onSuccess; any other status reports the HTTP
                        // status message through onFail.
                        mApiCallBack.onSuccess(response.body());
                    } else {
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
