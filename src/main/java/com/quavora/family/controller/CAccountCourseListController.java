/*
 * Loads the current user's course packages page by page from the course service. onLoadRefresh
 * restarts at page 0 and onLoadMore asks for the next page; both rebuild and sign the parameters,
 * store the Retrofit call and start loadData, which reports the body or an error message to the
 * callback from BaseController.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CAccountCourseList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 我的资产--课程套餐
 */

public class CAccountCourseListController extends BaseController<CAccountCourseList> {

    private HashMap<String, Object> mParams;
    /**
     * Page index sent as "pages"; only onLoadRefresh sets it back to 0.
     */
    private int mCurrentPage = 0;

    public CAccountCourseListController() {
        mParams = new HashMap<>();
    }

    /**
     * 请求数据
     */
    public void onLoadRefresh() {
        // A refresh always starts again at page 0, whatever pages were loaded before.
        mCurrentPage = 0;
        // Clearing drops every key from the previous request, so only this request's values are
        // signed.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.account.course.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);

        // Signing follows all other puts because the sign is computed over the map's current
        // contents; on IOException the sign stays an empty string.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cAccountCourseList(mParams);
        loadData();
    }

    /**
     * 加载更多课程套餐
     */
    public void onLoadMore() {
        // The page advances before the request is built: a refresh followed by two load-more calls
        // sends pages 0, 1 and 2.
        this.mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.account.course.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cAccountCourseList(mParams);

        loadData();
    }

    @Override
    public void loadData() {
        // A fresh clone is enqueued each time, because a Retrofit call can be executed only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CAccountCourseList>() {
            @Override
            public void onResponse(Response<CAccountCourseList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // When the throwable's message is null or empty, String.valueOf(t) is reported
                // instead, which is the throwable's toString or the text "null".
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
