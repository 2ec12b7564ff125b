/*
 * Fetches the course comment list page by page and hands the parsed CCourseCommentList, or an
 * error text, to the callback held by the base class. onLoadRefresh restarts at page 0 and
 * onLoadMore moves the page counter kept in this instance forward, so a refresh is expected before
 * paging. Both methods rebuild the shared mParams map, sign it, create the call through the course
 * request service and then call loadData. loadData enqueues a copy of that call.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CCourseCommentList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

// 课程评价列表
public class CCourseCommentListController extends BaseController<CCourseCommentList> {

    /**
     * Page index sent as "pages": 0 after a refresh, then 1, 2, ... after each onLoadMore. It is
     * not rolled back when a request fails, so a failed page is skipped by the next load-more.
     */
    private int mCurrentPage;
    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh(int courseId, int teacherId) {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.course.comment.list");
        // A courseId or teacherId of 0 is left out of the request rather than sent as 0, so each
        // filter is optional.
        if (courseId != 0) {
            mParams.put("courseId", courseId);
        }
        if (teacherId != 0) {
            mParams.put("teacherId", teacherId);
        }
        // A refresh always sends refreshId 0, while onLoadMore sends whatever value the caller
        // passes.
        mParams.put("refreshId", 0);
        mParams.put("pages", mCurrentPage);
        String sign = "";
        try {
            // The signature covers only the entries put so far, so "sign" and anything added after
            // this line are outside it. If signing throws IOException, the empty default is sent
            // as the sign.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseCommentList(mParams);
        loadData();
    }

    public void onLoadMore(int courseId, int teacherId, int refreshId) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "stuCourse.course.comment.list");
        if (courseId != 0) {
            mParams.put("courseId", courseId);
        }
        if (teacherId != 0) {
            mParams.put("teacherId", teacherId);
        }
        mParams.put("refreshId", refreshId);
        mParams.put("pages", mCurrentPage);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getCourseRequestService().cCourseCommentList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A call is cloned each time because a Retrofit call can run only once; this lets loadData
        // be called again for the same request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CCourseCommentList>() {
            @Override
            public void onResponse(Response<CCourseCommentList> response, Retrofit retrofit) {
                // A non-2xx response passes its HTTP status message to onFail. With no callback
                // set, the result is dropped.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // When the message is empty or null, this falls back to String.valueOf(t), which
                // gives the throwable's class name, or "null" if t itself is null.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
