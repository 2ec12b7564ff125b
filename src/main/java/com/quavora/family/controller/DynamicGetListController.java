/*
 * Fetches the paged dynamic feed for the stored user, class and school, filtered by a dynamicType
 * string from the caller. Both loaders rebuild mParams from the shared preferences values at call
 * time, sign it and send it through loadData. onLoadMore differs by advancing the page and adding
 * refreshId. Results reach mApiCallBack as onSuccess with the body or onFail with a message.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.DynamicGetList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @function 动态列表获取
 */
public class DynamicGetListController extends BaseController<DynamicGetList> {

    private int mCurrentPage;

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * dynamicType is put even when null or empty, because it has no notEmpty guard here.
     */
    public void onLoadRefresh(String dynamicType) {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.dynamic.get.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        // classId and schoolId are read again on every call, so a change in preferences takes
        // effect on the next request.
        mParams.put("classId", mSharedPreferencesUtils.getInt("classId"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("dynamicType", dynamicType);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicGetList(mParams);
        loadData();
    }

    /**
     * The page count does not depend on dynamicType. Switching type without a refresh carries on
     * from the current page, so refresh first when the type changes.
     */
    public void onLoadMore(int refreshId, String dynamicType) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.dynamic.get.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("refreshId", refreshId);
        mParams.put("classId", mSharedPreferencesUtils.getInt("classId"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("dynamicType", dynamicType);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicGetList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // The clone is taken from whichever call the most recent loader stored, so loadData alone
        // always repeats the latest page.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicGetList>() {
            @Override
            public void onResponse(Response<DynamicGetList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    // Prefers the throwable's own message; the next branch covers a null or empty
                    // message.
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
