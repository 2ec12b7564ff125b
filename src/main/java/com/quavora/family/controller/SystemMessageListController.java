/*
 * Fetches a paged list of system messages for the stored user. It uses the same method name as the
 * school-message request, but sets messageType to "SYSTEM" and sends no schoolId. onLoadRefresh
 * starts at page 0, and onLoadMore advances the page and adds a refreshId. Both rebuild and sign
 * mParams, store the call and run loadData. loadData enqueues a clone and reports to mApiCallBack.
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
 * 查询系统消息列表
 */
public class SystemMessageListController extends BaseController<SystemMessageList> {

    private HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Sent as "pages": refresh sets 0, then each load-more adds one first, giving 1, 2, ….
     */
    private int mCurrentPage;

    public void onLoadRefresh(){
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.system.message.list");
        // userId is the int stored under the key "token".
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("messageType", "SYSTEM");
        String sign = "";
        try {
            // Signed before "sign" is added, so the sign covers exactly the keys put above it.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().systemMessageList(mParams);
        loadData();
    }

    public void onLoadMore(int refreshId){
        // Advanced before the request and not rolled back on failure, so calling onLoadMore again
        // asks for the next page while loadData re-sends the current one.
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.system.message.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        // Sent only on load-more, passed through unchanged.
        mParams.put("refreshId", refreshId);
        mParams.put("messageType", "SYSTEM");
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
        // Enqueuing a clone keeps mResponseCallBack usable for later loadData calls, since a
        // Retrofit call runs only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<SystemMessageList>() {
            @Override
            public void onResponse(Response<SystemMessageList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()){
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Non-success replies pass the response message; a null response matches
                    // neither branch and reports nothing.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())){
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    // Fallback when the message is null or empty: the throwable's toString, or
                    // "null" if t is null.
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
