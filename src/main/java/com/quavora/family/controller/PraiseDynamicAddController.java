/*
 * Submits one praise for a dynamic item as a signed request and delivers the server's reply or an
 * error text to mApiCallBack. setParams builds the parameters, signs them, stores the call and
 * starts it; loadData enqueues a fresh clone of that stored call each time it runs.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.PraiseDynamicAdd;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 该控制器用来提交点赞的数据
 */
public class PraiseDynamicAddController extends BaseController<PraiseDynamicAdd> {
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * 设置参数，dynamicId是动态Id，praiseNumber为赞的个数,beenPraiseUserId是被赞的人
     */
    public void setParams(int dynamicId, int praiseNumber, int beenPraiseUserId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.praise.dynamic.add");
        // The current user is sent as praiseUserId rather than userId, read from the int saved
        // under "token".
        mParams.put("praiseUserId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("dynamicId", dynamicId);
        mParams.put("praiseNumber", praiseNumber);
        // All three arguments are put unchanged, so a praiseNumber of 0 or below is sent as is;
        // they are in the map before signing, so the signature covers them.
        mParams.put("beenPraiseUserId", beenPraiseUserId);
        String sign_s = "";
        try {
            sign_s = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign_s);
        mResponseCallBack = CustomApplication.getRequestService().praiseDynamicAdd(
                mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<PraiseDynamicAdd>() {
            @Override
            public void onResponse(Response<PraiseDynamicAdd> response, Retrofit retrofit) {
                // Nothing is reported when no callback is registered.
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
                        mApiCallBack.onFail(t.getMessage());
                    } else {
                        // String.valueOf(t) uses the throwable's toString, which by default names
                        // its class, so a messageless error still yields readable text.
                        mApiCallBack.onFail(String.valueOf(t));
                    }
                }
            }
        });
    }
}
