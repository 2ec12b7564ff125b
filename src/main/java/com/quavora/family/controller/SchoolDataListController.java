/*
 * Builds and sends a signed, paged request for the school data list, optionally narrowed by a
 * search key, and passes the parsed result to mApiCallBack from the base class. onLoadRefresh and
 * onLoadMore both rebuild mParams from scratch, sign it, store a new call in mResponseCallBack and
 * then run loadData. loadData clones and enqueues that stored call, so one of the two load methods
 * must have run first. Between calls the only state kept is the page number in mCurrentPage.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.SchoolDataList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SchoolDataListController extends BaseController<SchoolDataList> {

    private HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Sent as "pages": refresh resets it to 0 and each load-more adds one first, so a refresh
     * followed by two load-mores asks for pages 0, 1 and 2.
     */
    private int mCurrentPage;

    // 查询学校资料列表，可按关键字搜索
    public void onLoadRefresh(String searchKey){
        mCurrentPage = 0;
        // Clearing first means a search key from an earlier call is not carried into a call that
        // passes none.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.school.data.list");
        mParams.put("pages", mCurrentPage);
        if (StringUtils.notEmpty(searchKey)){
            mParams.put("searchKey", searchKey);
        }
        String sign = "";
        try {
            // The sign is computed before "sign" itself is put, so that key is not part of its own
            // input; on IOException the request still goes out with an empty sign.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().schoolDataList(mParams);
        loadData();
    }

    public void onLoadMore(String searchKey){
        // Advanced before sending and never rolled back. After a failed load-more, calling this
        // again asks for the following page, while loadData re-sends the same one.
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.school.data.list");
        mParams.put("pages", mCurrentPage);
        if (StringUtils.notEmpty(searchKey)){
            mParams.put("searchKey", searchKey);
        }
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().schoolDataList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call runs only once, so a clone is enqueued and mResponseCallBack stays
        // reusable for later loadData calls.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<SchoolDataList>() {
            @Override
            public void onResponse(Response<SchoolDataList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()){
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())){
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    // Without a usable message this falls back to the throwable's toString, or to
                    // the text "null" when t itself is null.
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
