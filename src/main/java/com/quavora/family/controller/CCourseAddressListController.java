/*
 * Fetches the venue address list for one course: setParams builds and signs the parameters, stores
 * the Retrofit call from the course service and starts loadData, which sends the parsed body or an
 * error message to the callback from BaseController.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCourseAddressList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 场馆地址获取 类
 */

public class CCourseAddressListController extends BaseController<CCourseAddressList> {

    private HashMap<String, Object> mParams;

    public CCourseAddressListController() {
        mParams = new HashMap<>();
    }

    public void setParams(int courseId) {
        mParams.clear();
        resetParams(mParams);
        // Unlike the other course requests here, no user id is sent; the course id alone selects
        // the addresses.
        mParams.put("method", "stuCourse.course.address.list");
        mParams.put("courseId", courseId);

        // Signing uses the parameters already in the map, so it runs after every other put; an
        // IOException leaves the sign empty.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseAddressList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning gives a new Retrofit call each time, since one call can be executed only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCourseAddressList>() {
            @Override
            public void onResponse(Response<CCourseAddressList> response, Retrofit retrofit) {
                // Only a 2xx response reaches onSuccess; other responses report their HTTP message
                // through onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // If the failure has no usable message, String.valueOf(t) is reported, which is
                // the throwable's toString or "null".
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
