/*
 * Requests the class timetable, optionally for a given search date, and passes the result to
 * mApiCallBack. setParams builds and signs the parameter map, creates the call and sends it
 * straight away, so each setParams call makes one request. loadData can repeat that request later.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CfsSchoolTimetableGet;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @function 获取课程表Controller
 */
public class CfsSchoolTimetableGetController extends BaseController<CfsSchoolTimetableGet> {

    /**
     * Rebuilt on every setParams call, so no keys carry over between requests.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String searchDate) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.cfs.school.timetable.get");
        // userId and classId are ints read from shared preferences under "token" and "classId"
        // each time setParams runs.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("classId", mSharedPreferencesUtils.getInt("classId"));
        // A null or empty searchDate is left out rather than sent as an empty value.
        if (StringUtils.notEmpty(searchDate)) {
            mParams.put("searchDate", searchDate);
        }
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().cfsSchoolTimetableGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsSchoolTimetableGet>() {
            @Override
            public void onResponse(Response<CfsSchoolTimetableGet> response, Retrofit retrofit) {
                // Only a non-null successful response reaches onSuccess. A non-null error response
                // reports its HTTP message, and a null response reports nothing.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
