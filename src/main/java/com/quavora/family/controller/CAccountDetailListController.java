/*
 * Loads the consumption records for one order number page by page from the course service.
 * onLoadRefresh starts at page 0 and onLoadMore moves to the next page; each builds the signed
 * parameters with the order number, stores the Retrofit call and starts loadData, which passes the
 * body or an error message to the callback from BaseController.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CAccountDetailList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 我的资产消费明细
 */

public class CAccountDetailListController extends BaseController<CAccountDetailList> {

    private HashMap<String, Object> mParams;
    /**
     * Page index sent as "pages"; it starts at 0 and is reset only by onLoadRefresh.
     */
    private int mCurrentPage = 0;


    public CAccountDetailListController() {
        mParams = new HashMap<>();
    }

    /**
     * 请求数据
     */
    public void onLoadRefresh(String orderNo) {
        // A refresh always asks for page 0 again.
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.account.consume.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // The order number is passed as given; the caller must send the same one to onLoadMore to
        // continue this list.
        mParams.put("orderNo", orderNo);
        mParams.put("pages", mCurrentPage);

        // The sign is calculated from every parameter put above, so it has to come last; if
        // signing throws IOException, an empty sign is sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cAccountDetailList(mParams);
        loadData();
    }

    /**
     * 加载更多消费明细
     */
    public void onLoadMore(String orderNo) {
        // Incremented before the request is built, so after a refresh the first load-more asks for
        // page 1 and the next for page 2.
        this.mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.account.consume.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("orderNo", orderNo);
        mParams.put("pages", mCurrentPage);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cAccountDetailList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // The stored call is cloned before enqueueing, because a Retrofit call runs only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CAccountDetailList>() {
            @Override
            public void onResponse(Response<CAccountDetailList> response, Retrofit retrofit) {
                // A 2xx response delivers its body to onSuccess; any other response reports its
                // HTTP message; nothing is reported when no callback is set.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // An empty or missing message falls back to String.valueOf(t), which gives the
                // throwable's toString or "null".
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
