/*
 * Searches teachers by keyword one page at a time and passes each page to the API callback. The
 * keyword is URL-encoded as UTF-8 before it joins the signed parameters. onLoadRefresh restarts at
 * page 0. onLoadMore moves the shared counter forward and adds modifyTime. Both end by storing a
 * teacher-search call and running loadData on a copy of it.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CTeacherSearch;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CTeacherSearchController extends BaseController<CTeacherSearch> {
    /**
     * Page index sent as "pages". A refresh resets it and each load-more adds one.
     */
    private int mCurrentPage;

    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh(String searchKey) {
        mCurrentPage = 0;

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.teacher.search");
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        // The key is encoded before signing, so the signature covers the encoded text; for example
        // "a b" is sent as "a+b". If the encoding is rejected, the searchKey entry is left out of
        // the request.
        try {
            mParams.put("searchKey", URLEncoder.encode(searchKey, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mParams.put("pages", mCurrentPage);
        String sign = "";
        // The sign is computed after all fields are in place. On IOException the request goes out
        // with this initial value.
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cTeacherSearch(mParams);
        loadData();
    }

    public void onLoadMore(String searchKey, String modifyTime) {
        // The counter goes up before the map is built, so the first load-more after a refresh asks
        // for page 1.
        mCurrentPage++;

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.teacher.search");
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        try {
            mParams.put("searchKey", URLEncoder.encode(searchKey, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // modifyTime is sent only on load-more. Because the map is cleared first, a later refresh
        // does not carry it.
        mParams.put("modifyTime", modifyTime);
        mParams.put("pages", mCurrentPage);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cTeacherSearch(mParams);
        loadData();
    }

    @Override
    public void loadData() {

        // Each run uses a fresh clone, so the stored call can be sent again by a later loadData.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CTeacherSearch>() {

            @Override
            public void onResponse(Response<CTeacherSearch> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A null or empty message falls back to the throwable's string form.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });

    }
}
