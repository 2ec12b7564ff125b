/*
 * Loads the current user's course list page by page, using the int stored under "token" as userId,
 * and passes the parsed CMyCourseList or an error text to the base-class callback. onLoadRefresh
 * starts at page 0 and sends no refreshId. onLoadMore advances the counter kept in this instance
 * and adds the caller's refreshId. Both rebuild the shared map, sign it, create the call and start
 * it with loadData.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CMyCourseList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

// 我的课程列表controller
public class CMyCourseListController extends BaseController<CMyCourseList> {

    private HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Page index sent as "pages". A failed request does not roll it back.
     */
    private int mCurrentPage;

    public void onLoadRefresh() {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.my.course.list");
        // The user value is read from preferences each time rather than cached.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cMyCourseList(mParams);
        loadData();
    }

    /**
     * Without an earlier refresh, the first call asks for page 1, because the counter starts at
     * its default of 0.
     */
    public void onLoadMore(int refreshId) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.my.course.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("refreshId", refreshId);
        String sign = "";
        try {
            // The signature covers everything put so far, including refreshId, but not "sign". On
            // IOException the empty default is sent.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cMyCourseList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning lets loadData enqueue the same prepared call again, since a Retrofit call runs
        // once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CMyCourseList>() {
            @Override
            public void onResponse(Response<CMyCourseList> response, Retrofit retrofit) {
                // A non-2xx response sends its HTTP status message to onFail. With no callback
                // set, the result is dropped.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // When the throwable's message is empty, its string form is reported instead.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
