/*
 * Loads the paged comments of one dynamic for the stored user. onLoadRefresh starts at page 0 for
 * the given dynamicId, while onLoadMore moves to the next page and adds dynamicCommentId. Both
 * then rebuild, sign and send the request through loadData, which forwards the decoded list or an
 * error message to mApiCallBack.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.DynamicCommentList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @function 动态评论列表
 */
public class DynamicCommentListController extends BaseController<DynamicCommentList> {

    /**
     * Tracked per controller instance, not per dynamic. Switching dynamicId without a refresh
     * keeps counting from the old page.
     */
    private int mCurrentPage;

    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh(int dynamicId) {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.dynamic.comment.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("dynamicId", dynamicId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicCommentList(mParams);
        loadData();
    }

    /**
     * dynamicCommentId is sent only here. Example: a refresh for dynamic 7 sends pages 0, then
     * onLoadMore(7, id) sends pages 1 with that id.
     */
    public void onLoadMore(int dynamicId, int dynamicCommentId) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.dynamic.comment.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("dynamicId", dynamicId);
        // dynamicCommentId goes into the map before signing, so it is covered by the signature
        // like the other fields.
        mParams.put("dynamicCommentId", dynamicCommentId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicCommentList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning leaves mResponseCallBack untouched, so a later loadData repeats the same page
        // and comment id rather than advancing.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicCommentList>() {
            @Override
            public void onResponse(Response<DynamicCommentList> response, Retrofit retrofit) {
                // response.body() is passed on unchecked, so onSuccess may receive null if the
                // body could not be decoded.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
