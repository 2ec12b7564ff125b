/*
 * Cancels one course order by id for the user held in shared preferences and reports the result
 * through the API callback. setParams builds and signs the request, stores the call and starts
 * loadData. loadData runs an asynchronous copy of the stored call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CThCourseOrderCancel;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CThCourseOrderCancelController extends BaseController<CThCourseOrderCancel> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int orderId) {

        // The map is cleared so only this order's fields are signed and sent.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.th.course.order.cancel");
        // userId is read as an int from the "token" preference.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("orderId", orderId);

        // All fields must be present before signing. If signing throws IOException, the request
        // goes out with this initial value.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cThCourseOrderCancel(mParams);
        loadData();
    }

    @Override
    public void loadData() {

        // Cloning leaves the stored call unexecuted, so calling loadData again repeats the cancel
        // request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CThCourseOrderCancel>() {

            @Override
            public void onResponse(Response<CThCourseOrderCancel> response, Retrofit retrofit) {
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
