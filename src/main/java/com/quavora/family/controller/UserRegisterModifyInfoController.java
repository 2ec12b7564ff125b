/*
 * Saves the profile details a user enters after registering. setParam collects the user id, avatar
 * URL, nickname, parent role and address fields into the shared map, adds birthday and profession
 * only when they are non-empty, signs the map, creates the service call and starts it. loadData
 * enqueues a clone and routes the outcome to mApiCallBack.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.UserRegisterModifyInfo;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserRegisterModifyInfoController extends BaseController<UserRegisterModifyInfo> {

    private HashMap<String, Object> mParams;

    public UserRegisterModifyInfoController() {
        mParams = new HashMap<>();
    }

    //setter
    public void setParam(String headImageUrl,String nickName,String parentRole,String address
            ,String addressDetail,String birthday,String profession){
        mParams.clear();
        resetParams(mParams);
        mParams.put("method","cfsStudent.user.register.modify.info");
        // userId is read from the integer stored under "token".
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("headImageUrl",headImageUrl);
        mParams.put("nickName",nickName);
        mParams.put("parentRole",parentRole);
        mParams.put("address",address);
        mParams.put("addressDetail",addressDetail);
        // Leaving out an empty birthday keeps the key out of both the signed input and the
        // request. For example, birthday "" sends no birthday key. The other fields above are put
        // even when null or empty.
        if (StringUtils.notEmpty(birthday)){
            mParams.put("birthday",birthday);
        }
        if (StringUtils.notEmpty(profession)){
            mParams.put("profession",profession);
        }
        String s = "";
        try {
            s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Added last, so the signature covers exactly the keys chosen above, including whether the
        // optional ones are present.
        mParams.put("sign", s);
        //传入service
        mResponseCallBack = CustomApplication.getRequestService().userRegisterModifyInfo(mParams);
        loadData();
    }

    @Override
    public void loadData() {

        // Each loadData enqueues a fresh clone, because a Retrofit call object can only run once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserRegisterModifyInfo>() {
            @Override
            public void onResponse(Response<UserRegisterModifyInfo> response, Retrofit reTrofit) {

                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // A response with an error status reports its reason text. A null response
                    // reports nothing.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    // This branch also covers a null t, which becomes the text "null".
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }

}
