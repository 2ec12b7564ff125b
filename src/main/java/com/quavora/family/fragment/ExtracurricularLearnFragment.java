/*
 * Home screen of extracurricular courses, built on BaseAbstractRecyclerViewFragment: two header
 * rows for banners and categories, then pages of recommended courses. A refresh starts two
 * requests side by side. The menu goes through CHomePageMenuGetController to mMenuCallBack, and
 * the first course page goes through CRecommendLearnCourseListController to this fragment.
 * mModifyTime, taken from the first course of the first page, anchors each later page.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavora.family.R;
import com.quavora.family.adapter.ExtracurricularLearnAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.CHomePageMenuGet;
import com.quavora.family.bean.CRecommendLearnCourseList;
import com.quavora.family.bean.HomePageData;
import com.quavora.family.bean.RecommendLearnCourseData;
import com.quavora.family.controller.CHomePageMenuGetController;
import com.quavora.family.controller.CRecommendLearnCourseListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

/**
 * 课外学习：轮播图，课程分类，推荐课程
 */
public class ExtracurricularLearnFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<CRecommendLearnCourseList> {

    /**
     * No screen chooses hobbies yet, so every course of the school is recommended.
     */
    private static final String HOBBY = "";
    private ExtracurricularLearnAdapter mAdapter;
    private CHomePageMenuGetController mMenuController;
    private CRecommendLearnCourseListController mCourseListController;
    /**
     * Paging anchor: empty until the first page of a refresh arrives, which then replaces the rows.
     */
    private String mModifyTime = "";

    public static ExtracurricularLearnFragment newInstance() {
        return new ExtracurricularLearnFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mAdapter = new ExtracurricularLearnAdapter(getActivity());
        // The banner/category header and the "guess you like" row come before the courses.
        mAdapter.setHeadCount(2);
        // Hands the same adapter to the base class field as well as to the RecyclerView.
        mBaseRecyclerViewAdapter = mAdapter;
        mRecycleView.setAdapter(mAdapter);
        // Both controllers are built together, so one null check covers the pair. On a recreated
        // view they are reused and only their callbacks are set again.
        if (mMenuController == null) {
            mMenuController = new CHomePageMenuGetController();
            mCourseListController = new CRecommendLearnCourseListController();
        }
        mMenuController.setApiCallBack(mMenuCallBack);
        mCourseListController.setApiCallBack(this);
        onDataRefresh();
    }

    @Override
    public void onDataRefresh() {
        // Load-more is off during the request, and the cleared anchor makes the reply count as a
        // first page.
        isCanLoadMore(false);
        mModifyTime = "";
        // The menu is fetched again on every refresh, and its reply updates the headers
        // independently of the course list.
        mMenuController.setParams();
        mCourseListController.onLoadRefresh(HOBBY);
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        // Sends the anchor from the refresh's first course with each load-more, along with the
        // same HOBBY constant.
        mCourseListController.onLoadMore(HOBBY, mModifyTime);
    }

    @Override
    public void onSuccess(CRecommendLearnCourseList list) {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        // Turns load-more back on if a first page has already set the anchor; for a reply with
        // course data, the hasNext below then decides.
        if (StringUtils.notEmpty(mModifyTime)) isCanLoadMore(true);
        if (list == null) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        } else if (list.cRecommendLearnCourseListResponse != null
                && list.cRecommendLearnCourseListResponse.recommendLearnCourseData != null) {
            RecommendLearnCourseData data = list.cRecommendLearnCourseListResponse.recommendLearnCourseData;
            isCanLoadMore(data.hasNext);
            if (data.courses != null && data.courses.size() > 0) {
                // Trace: after a refresh, a first page of courses A and B sets the anchor to A's
                // modifyTime and replaces the rows. The next page, with the anchor now set, is
                // appended after B.
                if (StringUtils.isEmpty(mModifyTime)) {
                    mModifyTime = data.courses.get(0).modifyTime;
                    mAdapter.clearItems();
                }
                mAdapter.addItems(data.courses, mAdapter.getItemCount());
            }
        } else if (list.errorResponse != null && StringUtils.notEmpty(list.errorResponse.subMsg)) {
            ToastUtils.getInstance().showInfo(mRecycleView, list.errorResponse.subMsg);
        }
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more leaves the anchor set, so paging is turned back on; a failed refresh
        // leaves it empty, so paging stays off.
        if (StringUtils.notEmpty(mModifyTime)) isCanLoadMore(true);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    /**
     * Banners and course categories of the school.
     */
    private ApiCallBack<CHomePageMenuGet> mMenuCallBack = new ApiCallBack<CHomePageMenuGet>() {
        // A failed menu request is ignored, and the headers keep whatever they showed.
        @Override
        public void onFail(String msg) {
        }

        @Override
        public void onSuccess(CHomePageMenuGet menu) {
            if (menu != null && menu.cHomePageMenuGetResponse != null
                    && menu.cHomePageMenuGetResponse.homePageData != null) {
                HomePageData data = menu.cHomePageMenuGetResponse.homePageData;
                // Banners and categories are set separately, so a reply missing one leaves that
                // header part as it was.
                if (data.banners != null) mAdapter.setBanners(data.banners);
                if (data.courseTypes != null) mAdapter.setTabData(data.courseTypes);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both controllers' pending requests; this runs in onDestroy, not in
        // onDestroyView.
        if (mMenuController != null) mMenuController.cancelRequest();
        if (mCourseListController != null) mCourseListController.cancelRequest();
    }
}
