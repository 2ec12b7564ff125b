/*
 * Asks the server to delete a conversation between the current user and a target user, and reports
 * success or failure to mApiCallBack. setParams builds and signs the parameters, keeps the
 * resulting call in mResponseCallBack and immediately calls loadData, which enqueues a clone so
 * the same signed request can be issued again.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.HxConversationDelete;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 该控制器用来删除对话
 */
public class HxConversationDeleteController extends BaseController<HxConversationDelete> {
    public HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Both targetUserId and hxUsername are sent as given; a null hxUsername is stored in the map
     * as null and still passed to the signer.
     */
    public void setParams(int targetUserId, String hxUsername) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.hx.conversation.delete");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("targetUserId", targetUserId);
        mParams.put("hxUsername", hxUsername);
        String sign_s = "";
        try {
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().hxConversationDelete(
                mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HxConversationDelete>() {
            @Override
            public void onResponse(Response<HxConversationDelete> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null) {
                    if (response.isSuccess()) {
                        mApiCallBack.onSuccess(response.body());
                    } else {
                        // A non-2xx reply is reported with the HTTP status message rather than a
                        // parsed body.
                        mApiCallBack.onFail(response.message());
                    }
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        // Messages that StringUtils.notEmpty rejects fall back to the throwable's
                        // string form, so onFail still receives text.
                        mApiCallBack.onFail(t.getMessage());
                    } else {
                        mApiCallBack.onFail(String.valueOf(t));
                    }
                }
            }
        });
    }
}
