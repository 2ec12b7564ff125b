/*
 * Requests recommended learning courses for a hobby one page at a time and passes each page to the
 * registered API callback. onLoadRefresh restarts at page 0 and onLoadMore moves the shared page
 * counter forward. Both rebuild the same parameter map, sign it, store a course-service call and
 * then run loadData. loadData sends a copy of the stored call asynchronously, so onLoadRefresh or
 * onLoadMore must have run first to set that call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CRecommendLearnCourseList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CRecommendLearnCourseListController extends BaseController<CRecommendLearnCourseList> {
    /**
     * Page index sent as "pages". A refresh sets it to zero and each load-more adds one.
     */
    private int mCurrentPage;

    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh(String hobby) {
        // Resetting here means the next onLoadMore sends page 1.
        mCurrentPage = 0;

        // The map is cleared first so keys from an earlier call, such as modifyTime from a
        // load-more, do not carry into a refresh.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.recommend.learn.course.list");
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("hobbies", hobby);
        mParams.put("pages", mCurrentPage);
        // The signature covers the map as it stands, so every request field must be put before
        // this point and "sign" after it. If signing throws IOException, the request still goes
        // out with this initial value.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cRecommendLearnCourseList(mParams);
        loadData();
    }

    public void onLoadMore(String hobby, String modifyTime) {
        // The counter goes up before the map is built, so after a refresh successive load-more
        // calls send pages 1, 2, 3.
        mCurrentPage++;

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.recommend.learn.course.list");
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("hobbies", hobby);
        mParams.put("modifyTime", modifyTime);
        mParams.put("pages", mCurrentPage);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cRecommendLearnCourseList(mParams);
        loadData();
    }

    @Override
    public void loadData() {

        // Running a clone leaves the stored call unexecuted, so calling loadData again repeats the
        // same signed request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CRecommendLearnCourseList>() {

            @Override
            public void onResponse(Response<CRecommendLearnCourseList> response, Retrofit retrofit) {
                // A non-success HTTP response goes to onFail with its status message. With no
                // callback registered, the result is dropped.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // When the message is null or empty it falls back to the throwable's string form,
                // which is "null" if t itself is null.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });

    }
}
