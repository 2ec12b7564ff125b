/*
 * Loads one course order's lessons of a single type page by page through
 * CCoursePeriodListController and shows them in the base class's recycler view. onActivityCreated
 * sets up the adapter and controller and starts a refresh. onDataRefresh asks for the first page
 * and onDataMore for the next, and replies arrive in onSuccess or onFail. mRefresh marks a pending
 * first page so that onSuccess clears the old rows before appending. Load-more is switched off
 * before every request and switched back on only by a non-empty page.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavora.family.R;
import com.quavora.family.adapter.MyCoursePeriodAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.CCoursePeriodList;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.controller.CCoursePeriodListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.ui.CoursePeriodCommentActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;

/**
 * 一次课的课时列表，一页一种课时类型（0 全部、1 未上课、2 已上课、3 待评价、4 已评价）。
 * 已上完的课时点“点击评价 / 修改评价”进入课时评价。
 */
public class MyCoursePeriodFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<CCoursePeriodList> {

    /**
     * 课时类型，传给接口
     */
    private int mType;
    /**
     * Read from the arguments in onCreate. Its thCourseOrder id chooses which order's lessons are
     * fetched, and it is passed on to the comment screen.
     */
    private RecommendCourse mCourse;
    /**
     * True from a refresh request until that reply is handled; onSuccess uses it to clear the
     * list, and onFail uses it to decide whether load-more may resume.
     */
    private boolean mRefresh;
    private MyCoursePeriodAdapter mAdapter;
    private CCoursePeriodListController mPeriodListController;

    /**
     * The type is stored under "type" and the course under "data", the keys onCreate reads.
     */
    public static MyCoursePeriodFragment newInstance(int type, RecommendCourse course) {
        MyCoursePeriodFragment fragment = new MyCoursePeriodFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("data", course);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mCourse = getArguments().getParcelable("data");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new MyCoursePeriodAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... obj) {
                //评价这节课
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", mCourse);
                // The tapped lesson is taken from the adapter's list by position and passed as
                // "data2" next to the course.
                bundle.putParcelable("data2", mAdapter.mDataList.get(position));
                Utils.getInstance().startNewActivity(CoursePeriodCommentActivity.class, bundle);
            }
        });
        // The controller outlives view recreation, so it is built only once, but the callback is
        // set on each call.
        if (mPeriodListController == null) {
            mPeriodListController = new CCoursePeriodListController();
        }
        mPeriodListController.setApiCallBack(this);
        onDataRefresh();
    }

    @Override
    public void onDataRefresh() {
        // Load-more is blocked while the refresh runs so that no next-page request overlaps it.
        isCanLoadMore(false);
        // Without a course order there is nothing to ask for.
        if (mCourse != null && mCourse.thCourseOrder != null) {
            mRefresh = true;
            mPeriodListController.onLoadRefresh(mCourse.thCourseOrder.id, mType);
        }
    }

    @Override
    public void onDataMore() {
        // Blocked until this page arrives, so the same page is not requested twice.
        isCanLoadMore(false);
        if (mCourse != null && mCourse.thCourseOrder != null) {
            mPeriodListController.onLoadMore(mCourse.thCourseOrder.id, mType);
        }
    }

    @Override
    public void onSuccess(CCoursePeriodList data) {
        // The spinner stops on every reply, whether it brings data or an error.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (data != null) {
            if (data.cCoursePeriodListResponse != null) {
                // Old rows are cleared only for a refresh reply; a load-more reply is added to
                // what is already shown.
                if (mRefresh) {
                    mRefresh = false;
                    mAdapter.clearItems();
                }
                // The reply has no hasNext, so the next page is asked for while pages still bring lessons.
                if (data.cCoursePeriodListResponse.coursePeriods != null
                        && data.cCoursePeriodListResponse.coursePeriods.size() > 0) {
                    isCanLoadMore(true);
                    // The new rows are inserted at getItemCount, the end of the list, e.g. with 20
                    // rows shown a page of 10 goes after row 19.
                    mAdapter.addItems(data.cCoursePeriodListResponse.coursePeriods, mAdapter.getItemCount());
                }
            } else if (data.errorResponse != null && StringUtils.notEmpty(data.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, data.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // After a failed load-more, loading more is enabled again so the user can retry. After a
        // failed refresh it stays off and mRefresh stays true, so the next reply still clears the
        // list.
        isCanLoadMore(!mRefresh);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPeriodListController != null) {
            // Stops a pending request so its reply does not touch views that are gone.
            mPeriodListController.cancelRequest();
        }
    }
}
