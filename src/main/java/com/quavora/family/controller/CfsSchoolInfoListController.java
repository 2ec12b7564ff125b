/*
 * Fetches the paged school information list, optionally narrowed by a search key, and reports the
 * result through mApiCallBack from the base controller. onLoadRefresh and onLoadMore differ only
 * in how they move mCurrentPage. Each one rebuilds mParams, signs it, stores the request service's
 * call in mResponseCallBack and calls loadData. loadData then runs a clone of that call
 * asynchronously.
 */
package com.quavora.family.controller;

import com.quavora.family.app.CustomApplication;
import com.quavora.family.base.BaseController;
import com.quavora.family.bean.CfsSchoolInfoList;
import com.quavora.family.sdk.BaseApiUtil;
import com.quavora.family.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @function 学校信息列表
 */
public class CfsSchoolInfoListController extends BaseController<CfsSchoolInfoList> {

    /**
     * Page number sent as "pages". It starts at 0 by field default, so an onLoadMore with no
     * earlier refresh first asks for page 1.
     */
    private int mCurrentPage;

    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh(String searchKey) {
        mCurrentPage = 0;
        // Clearing first stops a searchKey from an earlier call from lingering when the new key is
        // empty.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.cfs.school.info.list");
        mParams.put("pages", mCurrentPage);
        if (StringUtils.notEmpty(searchKey)) {
            mParams.put("searchKey", searchKey);
        }
        String sign = "";
        try {
            // The map is signed before "sign" is put, so the signature covers every other entry.
            // On IOException the trace is printed and the request still goes out with sign left
            // empty.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().cfsSchoolInfoList(mParams);
        loadData();
    }

    public void onLoadMore(String searchKey) {
        // Example: a refresh and then two load-mores send pages 0, 1 and 2.
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsStudent.cfs.school.info.list");
        mParams.put("pages", mCurrentPage);
        if (StringUtils.notEmpty(searchKey)) {
            mParams.put("searchKey", searchKey);
        }
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().cfsSchoolInfoList(mParams);
        loadData();
    }


    @Override
    public void loadData() {
        // A Retrofit call can run only once. Enqueueing a clone keeps mResponseCallBack reusable,
        // so loadData can be called again to repeat the last request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsSchoolInfoList>() {
            @Override
            public void onResponse(Response<CfsSchoolInfoList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(String.valueOf(t));
                }
            }
        });
    }
}
