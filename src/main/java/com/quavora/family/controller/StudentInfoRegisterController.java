/*
 * Sends one signed request carrying a student's details: photo, name, gender, birthday, origin,
 * nation, and registered and current addresses, plus optional student, school, grade and class
 * ids. setParams fills mParams from its arguments and the stored user id, signs it and creates the
 * call. It then runs loadData at once, which enqueues a clone and routes the body or an error
 * message to mApiCallBack. Only the parameter map is kept between calls, and each call rebuilds
 * it.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.StudentInfoRegister;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 录入/修改学生信息
 */
public class StudentInfoRegisterController extends BaseController<StudentInfoRegister> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Integer ids use 0 for "not given": a 0 studentId, schoolId, gradeId or classId is left out
     * of the map. For example, studentId 0, schoolId 12, gradeId 0, classId 5 sends schoolId=12
     * and classId=5 only. String fields are put unconditionally.
     */
    public void setParams(int studentId, String photo, String cnName, int gender, String birthday, String nativePlace,
                          String nation, String registeredPlace, String registeredPlaceDetail, String currentAddress,
                          String currentAddressDetail, int schoolId, int gradeId, int classId){
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.student.info.register");
        // userId is the int stored under the key "token".
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        if (studentId != 0) {
            mParams.put("studentId", studentId);
        }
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
        if (schoolId != 0) {
            mParams.put("schoolId", schoolId);
        }
        if (gradeId != 0) {
            mParams.put("gradeId", gradeId);
        }
        if (classId != 0) {
            mParams.put("classId", classId);
        }
        String sign = "";
        try {
            // Signed after all optional ids are settled, so leaving an id out changes both the map
            // and its sign; "sign" itself is added afterwards.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().studentInfoRegister(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Enqueues a clone so mResponseCallBack can be run again by a later loadData call.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<StudentInfoRegister>() {
            @Override
            public void onResponse(Response<StudentInfoRegister> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()){
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Non-success replies pass the response message; a null response matches
                    // neither branch and reports nothing.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())){
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    // Used when the throwable's message is null or empty: its toString, or "null"
                    // when t is null.
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
