/*
 * Submits a comment on one course period of an order: setParams puts the user id, order and period
 * ids, lamp and content into a signed request, stores the Retrofit call from the course service
 * and starts loadData, which hands the body or an error message to the callback from
 * BaseController.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCourseCommentAdd;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 评价提交
 */

public class CCourseCommentAddController extends BaseController<CCourseCommentAdd> {

    private HashMap<String, Object> mParams;

    public CCourseCommentAddController() {
        mParams = new HashMap<>();
    }

    /**
     * All four arguments go into the request exactly as given, with no checks on their values
     * here.
     */
    public void setParams(int courseOrderId, int coursePeriodId, int lamp, String content) {
        mParams.clear();
        resetParams(mParams);

        mParams.put("method", "stuCourse.course.comment.add");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("courseOrderId", courseOrderId);
        mParams.put("coursePeriodId", coursePeriodId);
        mParams.put("lamp", lamp);
        mParams.put("content", content);

        // Signing must come after every other parameter is put, since the sign is computed over
        // the map's contents; if it throws IOException, an empty sign is sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseCommentAdd(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // The stored call is cloned before enqueueing, as a Retrofit call can be executed only
        // once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCourseCommentAdd>() {
            @Override
            public void onResponse(Response<CCourseCommentAdd> response, Retrofit retrofit) {
                // A 2xx response passes its body to onSuccess; any other response passes its HTTP
                // message to onFail; with no callback set, the result is dropped.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // When the failure message is null or empty, String.valueOf(t) is reported, which
                // is the throwable's toString or "null".
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
