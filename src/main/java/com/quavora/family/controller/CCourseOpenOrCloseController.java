/*
 * Sends a signed request with the given type and the stored user value to the
 * "stuCourse.course.open.or.close" method. The parsed CCourseOpenOrClose, or an error text, goes
 * to the base-class callback. setParams builds, signs and immediately starts the request through
 * loadData.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCourseOpenOrClose;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

// 打开或者关闭课程
public class CCourseOpenOrCloseController extends BaseController<CCourseOpenOrClose> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * type is sent exactly as given; this code makes no range check on it.
     */
    public void setParams(int type) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.course.open.or.close");
        // userId is read from preferences on every call, so it reflects whatever is stored at that
        // moment.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("type", type);
        String sign = "";
        try {
            // Signs every entry put so far, before "sign" is added. On IOException the empty
            // default is sent.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseOpenOrClose(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A clone is enqueued because a Retrofit call runs at most once; the clone leaves
        // mResponseCallBack free for a repeat loadData.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCourseOpenOrClose>() {
            @Override
            public void onResponse(Response<CCourseOpenOrClose> response, Retrofit retrofit) {
                // Only a 2xx response delivers its body. Any other status reaches onFail with its
                // HTTP status message.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // If the message is empty, the throwable's string form is sent instead.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
