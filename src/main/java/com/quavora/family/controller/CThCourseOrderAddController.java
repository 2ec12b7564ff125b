/*
 * Places a course order with a chosen teacher and returns the server's reply through the API
 * callback. setParams collects the student, course, teacher, price, coupon, expected class time
 * and address values, adds userId and schoolId from shared preferences, signs them and starts
 * loadData at once. loadData sends an asynchronous copy of the stored call, so calling it again
 * repeats the order request.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CThCourseOrderAdd;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CThCourseOrderAddController extends BaseController<CThCourseOrderAdd> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int studentId, int courseId, int teacherId, String teacherName, String teacherPhone,
                          String teacherImgUrl, int discountPrice, String couponKey,
                          String expectClassTime, String expectClassAddressIds, String expectClassAddress) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.th.course.order.add");
        // userId is read as an int from the "token" preference.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("studentId", studentId);
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("courseId", courseId);
        mParams.put("teacherId", teacherId);
        mParams.put("teacherName", teacherName);
        mParams.put("teacherPhone", teacherPhone);
        // Several arguments go out under different key names: teacherImgUrl as teacherImageUrl,
        // expectClassTime as expectedClassTime, expectClassAddressIds as addressIds and
        // expectClassAddress as expectedClassAddress.
        mParams.put("teacherImageUrl", teacherImgUrl);
        mParams.put("discountPrice", discountPrice);
        mParams.put("couponKey", couponKey);
        mParams.put("expectedClassTime", expectClassTime);
        mParams.put("addressIds", expectClassAddressIds);
        mParams.put("expectedClassAddress", expectClassAddress);

        // The signature is taken after every field is in the map, and "sign" is added afterwards.
        // If signing throws IOException, the request goes out with this initial value.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getCourseRequestService().cThCourseOrderAdd(mParams);
        loadData();
    }

    @Override
    public void loadData() {

        // Each loadData runs a fresh clone, so a retry sends the same signed parameters again.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CThCourseOrderAdd>() {

            @Override
            public void onResponse(Response<CThCourseOrderAdd> response, Retrofit retrofit) {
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
