/*
 * Sends one signed request with a student's personal details, an old school name and a string of
 * current school ids for the stored user. setParams builds the map, signs it and creates the call,
 * then runs loadData at once. loadData enqueues a clone and forwards the parsed body or an error
 * message to mApiCallBack. No field here is optional: every argument is put into the map exactly
 * as passed, with no zero or empty checks.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.StudentInfoSignIn;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 录入学生信息
 */
public class StudentInfoSignInController extends BaseController<StudentInfoSignIn> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * currentSchoolIds is a single string sent unchanged; any list format inside it is up to the
     * caller.
     */
    public void setParams(String photo, String cnName, int gender, String birthday, String nativePlace, String nation,
                          String registeredPlace, String registeredPlaceDetail, String currentAddress,
                          String currentAddressDetail, String oldSchoolName, String currentSchoolIds){
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.student.info.sign.in");
        // userId is the int stored under the key "token".
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("photo", photo);
        mParams.put("cnName", cnName);
        mParams.put("gender", gender);
        mParams.put("birthday", birthday);
        mParams.put("nativePlace", nativePlace);
        mParams.put("nation", nation);
        mParams.put("registeredPlace", registeredPlace);
        mParams.put("registeredPlaceDetail", registeredPlaceDetail);
        mParams.put("currentAddress", currentAddress);
        mParams.put("currentAddressDetail", currentAddressDetail);
        mParams.put("oldSchoolName", oldSchoolName);
        mParams.put("currentSchoolIds", currentSchoolIds);
        String sign = "";
        try {
            // Signed over all fields before "sign" is put; if signing throws, the request still
            // goes out with an empty sign.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().studentInfoSignIn(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call runs only once, so a clone is enqueued and the stored call stays
        // reusable.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<StudentInfoSignIn>() {
            @Override
            public void onResponse(Response<StudentInfoSignIn> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()){
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Non-success replies pass the response message; a null response reports
                    // nothing.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())){
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    // Used when the message is null or empty: the throwable's toString, or "null"
                    // for a null t.
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
