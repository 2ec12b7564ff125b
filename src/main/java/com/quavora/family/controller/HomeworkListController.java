/*
 * Loads the homework list for the stored user, student and class, signing each request and
 * forwarding the reply or failure text to mApiCallBack. onLoadRefresh and onLoadMore each rebuild
 * mParams from scratch, sign it, store the call and start it through loadData. loadData only
 * clones and enqueues the stored call, so one of the two must run first.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.HomeworkList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HomeworkListController extends BaseController<HomeworkList> {
    /**
     * Only ever assigned 0 in this class, so "pages" is sent as 0 by both loaders.
     */
    private int mCurrentPage;
    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh() {
        mCurrentPage = 0;
        // Clearing drops a refreshId left by a previous onLoadMore, so a refresh request never
        // carries it.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.homework.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("studentId", mSharedPreferencesUtils.getInt("studentId"));
        mParams.put("classId", mSharedPreferencesUtils.getInt("classId"));
        mParams.put("pages", mCurrentPage);
        String sign_s = "";
        try {
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().homeworkList(
                mParams);
        loadData();
    }

    /**
     * Builds the same parameters as onLoadRefresh plus refreshId, which is put before signing so
     * the signature covers it; e.g. refreshId 42 travels and is signed alongside pages 0.
     */
    public void onLoadMore(int refreshId) {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.homework.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("studentId", mSharedPreferencesUtils.getInt("studentId"));
        mParams.put("classId", mSharedPreferencesUtils.getInt("classId"));
        mParams.put("pages", mCurrentPage);
        mParams.put("refreshId", refreshId);
        String sign_s = "";
        try {
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().homeworkList(
                mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Each load enqueues a clone, because a Retrofit call can be executed only once and the
        // stored call stays reusable for a retry.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HomeworkList>() {
            @Override
            public void onResponse(Response<HomeworkList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null) {
                    if (response.isSuccess()) {
                        // isSuccess is true only for 2xx HTTP status codes; any other status
                        // reaches onFail with the status message.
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
