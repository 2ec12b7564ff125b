/*
 * Shows a paged homework list in a pull-to-refresh recycler view, loading pages through a
 * HomeworkListController that reports back to this fragment's onSuccess and onFail. A refresh
 * resets mRefreshId to 0, so the next successful page replaces the rows and its first item's id
 * becomes the anchor passed to each later load-more request. Load-more is switched off before each
 * request and turned back on from the response's hasNext flag. The fragment is registered on the
 * default EventBus from onCreate to onDestroy, and child-change or read/check events trigger a
 * full refresh.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavora.family.R;
import com.quavora.family.adapter.HomeWorkListAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.HomeWork;
import com.quavora.family.bean.HomeworkList;
import com.quavora.family.controller.HomeworkListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.ChangeChildParam;
import com.quavora.family.param.ReadCheckHomeParam;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 作业列表的fragment
 */
public class HomeworkListFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<HomeworkList> {
    private HomeworkListController mHwListController;
    /**
     * Zero means no anchor yet: it is reset on each refresh, filled from the first item of the
     * first non-empty page, and passed to onLoadMore.
     */
    private int mRefreshId;//刷新的id
    /**
     * hasNext of the latest successful page, kept so onFail can decide whether to restore
     * load-more.
     */
    private boolean mHasNext;
    /**
     * Holds the same rows as the adapter, in the same order.
     */
    private ArrayList<HomeWork> mDataList = new ArrayList<>();
    public HomeworkListFragment() {
        // Required empty public constructor
    }

    public static HomeworkListFragment newInstance() {
        HomeworkListFragment fragment = new HomeworkListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Called from onActivityCreated, so it builds a new adapter each time but reuses an existing
     * controller before asking it for the first page.
     */
    private void setUpViewComponent() {
        mBaseRecyclerViewAdapter = new HomeWorkListAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        if (mHwListController == null) {
            mHwListController = new HomeworkListController();
            mHwListController.setApiCallBack(this);
        }
        mHwListController.onLoadRefresh();
    }

    @Override
    public void onDataRefresh() {
        // Load-more stays off while this request is pending; onSuccess or onFail decides whether
        // to turn it back on.
        isCanLoadMore(false);
        // Back to 0 so onSuccess treats the coming page as the first one and clears the old rows.
        mRefreshId = 0;
        if (mHwListController != null) {
            mHwListController.onLoadRefresh();
        }
    }

    @Override
    public void onDataMore() {
        // The anchor from the first page is kept, so every later page is requested relative to the
        // same item.
        isCanLoadMore(false);
        if (mHwListController != null) {
            mHwListController.onLoadMore(mRefreshId);
        }
    }

    @Override
    public void onSuccess(HomeworkList homeworkList) {
        // The refresh spinner is stopped on every reply, with or without data.
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        if (homeworkList != null) {
            if (homeworkList.homeworkListResponse != null) {
                mHasNext = homeworkList.homeworkListResponse.hasNext;
                isCanLoadMore(mHasNext);
                // The first page after a refresh replaces the old rows, even when it is empty.
                if (mRefreshId == 0) {
                    mDataList.clear();
                    mBaseRecyclerViewAdapter.clearItems();
                }
                // A null or empty page adds nothing; after a refresh it still leaves the list
                // cleared.
                if (homeworkList.homeworkListResponse.homeWorks != null && homeworkList.homeworkListResponse.homeWorks.size() > 0) {
                    // The first item of the first page becomes the anchor. An empty page leaves
                    // mRefreshId at 0.
                    if (mRefreshId == 0) {
                        mRefreshId = homeworkList.homeworkListResponse.homeWorks.get(0).id;
                    }
                    mDataList.addAll(homeworkList.homeworkListResponse.homeWorks);
                    // Inserts at the current item count, so new rows go after existing ones: with
                    // 10 rows, the new page starts at position 10.
                    mBaseRecyclerViewAdapter.addItems(homeworkList.homeworkListResponse.homeWorks, mBaseRecyclerViewAdapter.getItemCount());
                }
            } else if (homeworkList.errorResponse != null && StringUtils.notEmpty(homeworkList.errorResponse.subMsg)) {
                // Server errors are shown only when the response body is absent and subMsg is
                // non-empty.
                ToastUtils.getInstance().showInfo(mRecycleView, homeworkList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        // Load-more returns only if an earlier page reported more data and an anchor exists; a
        // failed refresh has reset mRefreshId to 0, so load-more stays off until a later refresh
        // succeeds.
        isCanLoadMore(mHasNext && mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Asks the controller to cancel any pending request as the fragment is destroyed.
        if (mHwListController != null) mHwListController.cancelRequest();
    }

    /**
     * Fired when the selected child changes; the list reloads from the first page.
     */
    @Subscriber
    void changeChild(ChangeChildParam param) {
        onDataRefresh();
    }

    /**
     * Posted by HomeworkSingleFragment after a read or check succeeds, so the statuses in this
     * list are reloaded.
     */
    @Subscriber
    void checkReadHome(ReadCheckHomeParam param) {
        onDataRefresh();
    }
}
