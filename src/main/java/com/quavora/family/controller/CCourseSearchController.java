/*
 * Runs a keyword search limited to the schoolId stored in preferences, page by page, and passes
 * the parsed CCourseSearch or an error text to the base-class callback. onLoadRefresh starts at
 * page 0. onLoadMore advances the counter kept in this instance and also sends a modifyTime
 * supplied by the caller. Both URL-encode the key, sign the shared map, create the call and start
 * it with loadData.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCourseSearch;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

// 获取搜索结果列表
public class CCourseSearchController extends BaseController<CCourseSearch> {

    /**
     * Page index sent as "pages": 0 on refresh, then 1, 2, ... for each load-more. Failures do not
     * roll it back.
     */
    private int mCurrentPage;
    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh(String searchKey) {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.course.search");
        // The school comes from stored preferences, not from the caller.
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        try {
            // The key is encoded before signing, so the signature covers the encoded form; for
            // example "a b" becomes "a+b". A null searchKey makes encode throw
            // NullPointerException. UTF-8 is supported on every Java platform, so this catch is
            // not expected to run.
            mParams.put("searchKey", URLEncoder.encode(searchKey, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mParams.put("pages", mCurrentPage);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseSearch(mParams);
        loadData();
    }

    /**
     * Without an earlier refresh, the first call asks for page 1, because the counter starts at
     * its default of 0.
     */
    public void onLoadMore(String searchKey, String modifyTime) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.course.search");
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        try {
            // Encoded as UTF-8 before signing, the same as on refresh.
            mParams.put("searchKey", URLEncoder.encode(searchKey, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // modifyTime is passed through as given; this code does no parsing or null check.
        mParams.put("modifyTime", modifyTime);
        mParams.put("pages", mCurrentPage);
        String sign = "";
        try {
            // The signature covers everything put so far, including the encoded key and
            // modifyTime, but not "sign". On IOException the empty default is sent.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseSearch(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning lets the same call be enqueued again, since a Retrofit call runs only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCourseSearch>() {
            @Override
            public void onResponse(Response<CCourseSearch> response, Retrofit retrofit) {
                // Only a 2xx response delivers its body. Other statuses send their status message
                // to onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // An empty or null message falls back to String.valueOf(t).
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
