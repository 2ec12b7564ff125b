/*
 * Fetches the list of student records for the stored user with one signed call and passes the
 * parsed StudentInfoList to mApiCallBack. setParams must run before loadData, because it creates
 * the call that loadData clones and enqueues. Calling loadData again later re-sends the same
 * signed request.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.StudentInfoList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 查询家长当前学生信息列表
 */
public class StudentInfoListController extends BaseController<StudentInfoList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(){
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.student.info.list");
        // userId is the int stored under the key "token".
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        String sign = "";
        try {
            // Signed before "sign" is put, so the sign covers only method, userId and whatever
            // resetParams adds.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().studentInfoList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Enqueuing a clone leaves mResponseCallBack reusable, since a Retrofit call runs only
        // once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<StudentInfoList>() {
            @Override
            public void onResponse(Response<StudentInfoList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()){
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Non-success HTTP replies pass the response message; a null response matches
                    // neither branch and reports nothing.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())){
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    // When the message is null or empty, this sends the throwable's toString, or
                    // "null" for a null t.
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
