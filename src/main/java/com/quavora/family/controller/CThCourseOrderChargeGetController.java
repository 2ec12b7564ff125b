/*
 * Requests the charge for an order number through a given pay channel and passes the server's
 * reply to the API callback. setParams clears the map, adds userId, orderNo and payChannel, signs
 * them, stores the call and starts loadData. loadData sends an asynchronous copy of the stored
 * call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CThCourseOrderChargeGet;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CThCourseOrderChargeGetController extends BaseController<CThCourseOrderChargeGet> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String orderNo, String payChannel) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.th.course.order.charge.get");
        // userId is read as an int from the "token" preference.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("orderNo", orderNo);
        mParams.put("payChannel", payChannel);

        // The signature covers orderNo and payChannel as given, so both must be final before this
        // point. If signing throws IOException, the request is sent with this initial value.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cThCourseOrderChargeGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {

        // A fresh clone per run lets loadData resend the same charge request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CThCourseOrderChargeGet>() {

            @Override
            public void onResponse(Response<CThCourseOrderChargeGet> response, Retrofit retrofit) {
                // A non-success HTTP response goes to onFail with its status message.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A null or empty message falls back to String.valueOf(t).
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });

    }
}
