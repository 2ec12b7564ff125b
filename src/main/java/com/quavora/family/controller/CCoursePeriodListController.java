/*
 * Loads the lessons of a course order page by page, filtered by a type value, and passes the
 * parsed CCoursePeriodList or an error text to the base-class callback. onLoadRefresh starts at
 * page 0 and onLoadMore steps the counter kept in this instance. Both rebuild and sign the shared
 * mParams map, create the call through the course request service and start it with loadData.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCoursePeriodList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

// 获取课程课时列表
public class CCoursePeriodListController extends BaseController<CCoursePeriodList> {

    private HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Page counter sent as "pages". It is not reset when a request fails.
     */
    private int mCurrentPage;

    public void onLoadRefresh(int courseOrderId, int type) {
        mParams.clear();
        resetParams(mParams);
        // Reset before it is written as "pages", so a refresh always asks for page 0.
        mCurrentPage = 0;
        mParams.put("method", "stuCourse.course.period.list");
        mParams.put("courseOrderId", courseOrderId);
        mParams.put("pages", mCurrentPage);
        // courseOrderId and type are both sent even when 0, with no filtering by value.
        mParams.put("type", type);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cCoursePeriodList(mParams);
        loadData();
    }

    /**
     * Without an earlier refresh the counter starts from its default of 0, so the first load-more
     * asks for page 1. No refreshId is sent here, unlike the comment list.
     */
    public void onLoadMore(int courseOrderId, int type) {
        mParams.clear();
        resetParams(mParams);
        mCurrentPage++;
        mParams.put("method", "stuCourse.course.period.list");
        mParams.put("courseOrderId", courseOrderId);
        mParams.put("pages", mCurrentPage);
        mParams.put("type", type);
        String sign = "";
        try {
            // Signs the entries put so far, so "sign" is outside the signature. An IOException
            // leaves the empty default.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cCoursePeriodList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A clone is enqueued so the prepared call can be run again by another loadData.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCoursePeriodList>() {
            @Override
            public void onResponse(Response<CCoursePeriodList> response, Retrofit retrofit) {
                // A non-2xx response reports its HTTP status message through onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // When the throwable has no message, its string form is reported instead.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
