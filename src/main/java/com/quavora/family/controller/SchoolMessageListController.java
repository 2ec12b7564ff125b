/*
 * Fetches a paged list of school messages for the stored user and school. It uses the same method
 * name as the system-message request but sets messageType to "SCHOOL" and adds schoolId.
 * onLoadRefresh starts at page 0, and onLoadMore moves to the next page and also sends a
 * refreshId. Both rebuild and sign mParams, store the call and run loadData, which enqueues a
 * clone and reports to mApiCallBack. A null response still produces onFail here, with an empty
 * message.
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

public class SchoolMessageListController extends BaseController<SystemMessageList> {

    private HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Page index sent as "pages"; 0 after refresh, then 1, 2, … for each load-more.
     */
    private int mCurrentPage;

    public void onLoadRefresh(){
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.system.message.list");
        // userId is the int stored under the key "token"; schoolId is read the same way from
        // "schoolId".
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("messageType", "SCHOOL");
        String sign = "";
        try {
            // Signed before "sign" is added, over exactly the keys put above.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().systemMessageList(mParams);
        loadData();
    }

    public void onLoadMore(int refreshId){
        // Incremented before the request and not restored on failure, so repeating onLoadMore
        // skips ahead a page while loadData repeats the current one.
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.system.message.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        // Only load-more sends refreshId, passed through unchanged; a refresh never includes it.
        mParams.put("refreshId", refreshId);
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("messageType", "SCHOOL");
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
        // Cloning lets the stored call be enqueued again by later loadData calls, since a Retrofit
        // call runs only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<SystemMessageList>() {
            @Override
            public void onResponse(Response<SystemMessageList> response, Retrofit retrofit) {
                // Non-success HTTP responses are reported through onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()){
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null){
                    // String.valueOf turns a null message into the text "null"; a null response
                    // gives "".
                    mApiCallBack.onFail(response != null ? String.valueOf(response.message()) : "");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())){
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null){
                    // Fallback when the message is null or empty: the throwable's toString, or
                    // "null" if t is null.
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
