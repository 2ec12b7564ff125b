/*
 * Lists the user's course orders of one order type, one page at a time, and passes each page to
 * the API callback. userId and studentId come from shared preferences on every call. onLoadRefresh
 * starts at page 0. onLoadMore moves the shared counter forward and adds refreshId. Both sign the
 * map, store an order-list call and run loadData on a copy of it.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CThCourseOrderList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CThCourseOrderListController extends BaseController<CThCourseOrderList> {
    /**
     * Page index sent as "pages". A refresh sets it to zero and each load-more adds one.
     */
    private int mCurrentPage;

    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh(int orderType) {
        // After this reset, the next onLoadMore sends page 1.
        mCurrentPage = 0;

        // The map is cleared so a refreshId from an earlier load-more is not sent with a refresh.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.th.course.order.list");
        // userId is read as an int from the "token" preference.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("studentId", mSharedPreferencesUtils.getInt("studentId"));
        mParams.put("pages", mCurrentPage);
        mParams.put("orderType", orderType);
        // The signature is taken over the finished map, before "sign" is added. If signing throws
        // IOException, the request still goes out with this initial value.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cThCourseOrderList(mParams);
        loadData();
    }

    public void onLoadMore(int orderType, int refreshId) {
        // The counter goes up before building, so refresh then three load-more calls send pages 0,
        // 1, 2, 3.
        mCurrentPage++;

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.th.course.order.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("studentId", mSharedPreferencesUtils.getInt("studentId"));
        mParams.put("refreshId", refreshId);
        mParams.put("pages", mCurrentPage);
        mParams.put("orderType", orderType);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cThCourseOrderList(mParams);
        loadData();
    }

    @Override
    public void loadData() {

        // Cloning keeps the stored call reusable for a later loadData.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CThCourseOrderList>() {

            @Override
            public void onResponse(Response<CThCourseOrderList> response, Retrofit retrofit) {
                // A non-success HTTP response goes to onFail with its status message.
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
