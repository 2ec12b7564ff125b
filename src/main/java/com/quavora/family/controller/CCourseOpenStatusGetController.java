/*
 * Asks the "stuCourse.course.open.status.get" method for a status, sending only the user value
 * stored in preferences. The parsed CCourseOpenStatusGet, or an error text, goes to the base-class
 * callback. setParams does the whole job: it fills the map, signs it, creates the call and starts
 * it through loadData.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCourseOpenStatusGet;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

// 获取课程打开状态
public class CCourseOpenStatusGetController extends BaseController<CCourseOpenStatusGet> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Takes no arguments, so the only input that can change between calls is the int stored under
     * "token", which is read fresh each time.
     */
    public void setParams() {
        // Clearing first keeps entries from the previous call out of this request and its
        // signature.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.course.open.status.get");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        String sign = "";
        try {
            // Signed before "sign" is added. If an IOException occurs, the empty default is sent.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseOpenStatusGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning lets the same prepared call be enqueued again later, since a Retrofit call
        // executes only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCourseOpenStatusGet>() {
            @Override
            public void onResponse(Response<CCourseOpenStatusGet> response, Retrofit retrofit) {
                // A 2xx response delivers its body. Any other response gives onFail its status
                // message.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // An empty or null message falls back to String.valueOf(t).
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
