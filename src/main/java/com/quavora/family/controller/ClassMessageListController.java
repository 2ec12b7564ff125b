/*
 * Loads the paged list of class messages for the stored class from the system message list
 * endpoint, with messageType fixed to "CLASS". onLoadRefresh restarts at page 0, while onLoadMore
 * moves to the next page and also sends refreshId. Both rebuild, sign and enqueue the request
 * through loadData, whose callback turns the outcome into onSuccess or onFail on mApiCallBack.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.SystemMessageList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @function 获取班级消息列表
 */
public class ClassMessageListController extends BaseController<SystemMessageList> {

    /**
     * Shared by both loaders: a refresh resets it to 0 and each load-more adds one.
     */
    private int mCurrentPage;

    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh() {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.system.message.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("classId", mSharedPreferencesUtils.getInt("classId"));
        mParams.put("messageType", "CLASS");
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().systemMessageList(mParams);
        loadData();
    }

    /**
     * refreshId is sent only on load-more, never on refresh. After a refresh and one load-more,
     * the next call sends pages 2 together with the given refreshId.
     */
    public void onLoadMore(int refreshId) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.system.message.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("refreshId", refreshId);
        mParams.put("classId", mSharedPreferencesUtils.getInt("classId"));
        mParams.put("messageType", "CLASS");
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().systemMessageList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Each loadData call overwrites mCloneResponseCallBack with a fresh clone, so the field
        // holds only the latest attempt.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<SystemMessageList>() {
            @Override
            public void onResponse(Response<SystemMessageList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A throwable with a non-empty message reports that message. One with a null
                // message falls to the next branch, where String.valueOf(t) gives its class name.
                // A null t gives "null".
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
