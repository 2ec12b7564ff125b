/*
 * Loads the current user's own dynamics page by page. It sends only the user id, the page and,
 * when loading more, refreshId, with no class or school filters. Both loaders sign the map, store
 * the call and start it with loadData, which forwards the outcome to mApiCallBack.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.DynamicGetMineList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @function 我的动态获取
 */
public class DynamicGetMineListController extends BaseController<DynamicGetMineList> {

    /**
     * Reset to 0 by onLoadRefresh and incremented by onLoadMore before it is sent.
     */
    private int mCurrentPage;

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Starts the list over: page 0 with no refreshId.
     */
    public void onLoadRefresh() {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.dynamic.get.mine.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicGetMineList(mParams);
        loadData();
    }

    /**
     * Example: after a refresh, onLoadMore(42) sends pages 1 and refreshId 42; a second onLoadMore
     * sends pages 2.
     */
    public void onLoadMore(int refreshId) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.dynamic.get.mine.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        // refreshId is added before signing, so it is covered by the signature.
        mParams.put("refreshId", refreshId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicGetMineList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicGetMineList>() {
            @Override
            public void onResponse(Response<DynamicGetMineList> response, Retrofit retrofit) {
                // Error responses are reported through response.message(), the HTTP status text,
                // not through any parsed body.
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
