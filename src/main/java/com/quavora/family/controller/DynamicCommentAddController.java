/*
 * Posts a comment on a dynamic, signed together with the stored user id and the target ids, and
 * reports the server's reply through mApiCallBack. setParam both prepares the request and sends
 * it, so each call posts one comment.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.DynamicCommentAdd;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @function 发布动态评论
 */
public class DynamicCommentAddController extends BaseController<DynamicCommentAdd> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Calling this twice posts twice, because loadData runs at the end of every call.
     * beenCommentUserId is always sent as given, and no field here is optional.
     */
    public void setParam(int dynamicId, String content, int beenCommentUserId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.dynamic.comment.add");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("dynamicId", dynamicId);
        // content is put without an emptiness check, so whatever it holds is signed and sent.
        mParams.put("content", content);
        mParams.put("beenCommentUserId", beenCommentUserId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicCommentAdd(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // This re-sends exactly the last built request, so a retry after onFail needs no new
        // setParam call.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicCommentAdd>() {
            @Override
            public void onResponse(Response<DynamicCommentAdd> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // mApiCallBack is checked in each branch, so a failure with no callback set is
                // silently dropped.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
