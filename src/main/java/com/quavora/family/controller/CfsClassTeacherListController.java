/*
 * Fetches the teacher list for the class whose id is stored in shared preferences and reports it
 * through the API callback. onLoadRefresh takes no arguments and reads classId again on each call,
 * builds and signs the request, and starts loadData. loadData runs an asynchronous copy of the
 * stored call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CfsClassTeacherList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CfsClassTeacherListController extends BaseController<CfsClassTeacherList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh() {

        // The map is cleared so each call signs only the current classId.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.cfs.class.teacher.list");
        // classId is taken from preferences at call time, so a changed stored class takes effect
        // on the next refresh.
        mParams.put("classId", mSharedPreferencesUtils.getInt("classId"));
        // If signing throws IOException, the request still goes out with this initial sign value.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().cfsClassTeacherList(mParams);
        loadData();
    }

    @Override
    public void loadData() {

        // Cloning leaves the stored call unexecuted, so calling loadData again repeats the
        // request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsClassTeacherList>() {

            @Override
            public void onResponse(Response<CfsClassTeacherList> response, Retrofit retrofit) {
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
