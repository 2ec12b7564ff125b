/*
 * Fetches the grade list for a given school and reports it through the API callback. setParams
 * builds and signs the request from the schoolId argument, stores a call from the general request
 * service and starts loadData. loadData runs an asynchronous copy of that call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CfsGradeInfoList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CfsGradeInfoListController extends BaseController<CfsGradeInfoList> {

    private HashMap<String, Object> mParams = new HashMap<>();
    
    public void setParams(int schoolId) {

        // The map is cleared so only this school's id is signed and sent.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.cfs.grade.info.list");

        mParams.put("schoolId", schoolId);

        // schoolId must be in the map before signing. If signing throws IOException, the request
        // is sent with this initial value.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().cfsGradeInfoList(mParams);
        loadData();
    }

    @Override
    public void loadData() {

        // A fresh clone per run lets loadData resend the same request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsGradeInfoList>() {

            @Override
            public void onResponse(Response<CfsGradeInfoList> response, Retrofit retrofit) {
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
