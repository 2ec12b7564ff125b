/*
 * Requests the school list for the stored student with a signed call and forwards the body or
 * failure text to mApiCallBack. setParams builds and signs the request, stores it and sends it
 * straight away; loadData just replays that stored call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.LearnSchoolList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 获取学管学校列表
 */
public class LearnSchoolListController extends BaseController<LearnSchoolList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * The only request-specific entries are method and studentId, read from shared preferences; no
     * user id is sent.
     */
    public void setParams() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.learn.school.list");
        mParams.put("studentId", mSharedPreferencesUtils.getInt("studentId"));
        String sign_s = "";
        try {
            // The signer receives the map before "sign" is added, so the signature spans the
            // resetParams entries, method and studentId.
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().learnSchoolList(
                mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<LearnSchoolList>() {
            @Override
            public void onResponse(Response<LearnSchoolList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null) {
                    if (response.isSuccess()) {
                        mApiCallBack.onSuccess(response.body());
                    } else {
                        mApiCallBack.onFail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        // The throwable's own message is preferred; when StringUtils.notEmpty
                        // rejects it, its string form is used instead.
                        mApiCallBack.onFail(t.getMessage());
                    } else {
                        mApiCallBack.onFail(String.valueOf(t));
                    }
                }
            }
        });
    }
}
