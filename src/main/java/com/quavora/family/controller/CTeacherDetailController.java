/*
 * Fetches one teacher's detail for the school stored in shared preferences and reports it through
 * the API callback. setParams builds and signs the request, stores the call and starts loadData
 * right away. loadData runs an asynchronous copy of that stored call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CTeacherDetail;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CTeacherDetailController extends BaseController<CTeacherDetail> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int teacherId) {

        // The map is cleared on every call so a second lookup sends only this teacher's fields.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.teacher.detail");
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("teacherId", teacherId);

        // Every field must be in the map before signing. If signing throws IOException, the
        // request is sent with this initial sign value.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cTeacherDetail(mParams);
        loadData();
    }

    @Override
    public void loadData() {

        // Cloning keeps the stored call reusable, so calling loadData alone resends the last
        // lookup.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CTeacherDetail>() {

            @Override
            public void onResponse(Response<CTeacherDetail> response, Retrofit retrofit) {
                // A non-success HTTP response is reported to onFail with its status message, not
                // to onSuccess.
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
