/*
 * Pull-to-refresh list of the charges taken for one order, built on
 * BaseAbstractRecyclerViewFragment, which supplies mRecycleView, mSwipeRefreshLayout and the
 * onDataRefresh and onDataMore hooks. Both hooks send the order number through
 * CAccountDetailListController. onSuccess or onFail, called back on this fragment, stops the
 * spinner and decides whether more pages may be asked for.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavora.family.R;
import com.quavora.family.adapter.CoursePayDetailAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.CAccountDetailList;
import com.quavora.family.controller.CAccountDetailListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

/**
 * 一次课的消费明细：每上完一节课扣的金额
 */
public class CoursePayDetailFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<CAccountDetailList> {

    /**
     * 订单编号，传给接口
     */
    private String mOrderNo;
    /**
     * Set by a refresh so that the next successful reply replaces the rows instead of appending to
     * them; cleared when that reply arrives.
     */
    private boolean mRefresh;
    private CoursePayDetailAdapter mAdapter;
    private CAccountDetailListController mDetailListController;

    public static CoursePayDetailFragment newInstance(String orderNo) {
        CoursePayDetailFragment fragment = new CoursePayDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", orderNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderNo = getArguments().getString("id");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new CoursePayDetailAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        if (mDetailListController == null) {
            mDetailListController = new CAccountDetailListController();
        }
        mDetailListController.setApiCallBack(this);
        // The first load goes through the refresh path, so its reply clears the adapter before
        // adding rows.
        onDataRefresh();
    }

    @Override
    public void onDataRefresh() {
        // Load-more is off while a request is pending, so scrolling cannot send a second one; the
        // reply turns it back on from hasNext.
        isCanLoadMore(false);
        mRefresh = true;
        mDetailListController.onLoadRefresh(mOrderNo);
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        mDetailListController.onLoadMore(mOrderNo);
    }

    @Override
    public void onSuccess(CAccountDetailList data) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (data != null) {
            if (data.cAccountDetailListResponse != null) {
                isCanLoadMore(data.cAccountDetailListResponse.hasNext);
                if (mRefresh) {
                    mRefresh = false;
                    // Runs only for the reply to a refresh, so the old rows go and the new first
                    // page takes their place.
                    mAdapter.clearItems();
                }
                if (data.cAccountDetailListResponse.accountConsumeDetails != null) {
                    mAdapter.addItems(data.cAccountDetailListResponse.accountConsumeDetails, mAdapter.getItemCount());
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
        // After a failed refresh, mRefresh is still true, so load-more stays off. After a failed
        // load-more, it is false, so the same page may be asked for again.
        isCanLoadMore(!mRefresh);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDetailListController != null) {
            mDetailListController.cancelRequest();
        }
    }
}
