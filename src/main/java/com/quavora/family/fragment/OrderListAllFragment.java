/*
 * Shows one type of course order list in a recycler view that can be refreshed and paged. The type
 * comes from the fragment arguments and goes with every request through
 * CThCourseOrderListController, whose results come back to onSuccess and onFail. A refresh resets
 * mRefreshId to zero. The next non-empty page then clears the adapter and records its first
 * order's id, which each later load-more request sends along with the type.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavora.family.R;
import com.quavora.family.adapter.OrderListAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.CThCourseOrderList;
import com.quavora.family.controller.CThCourseOrderListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

public class OrderListAllFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<CThCourseOrderList> {

    /**
     * 订单列表类型，传给接口
     */
    private int mType;
    /**
     * 刷新的标识
     */
    private int mRefreshId;

    private CThCourseOrderListController mOrderListController;

    /**
     * The type is stored in the arguments bundle so that onCreate can read it back, also when the
     * system re-creates the fragment.
     */
    public static OrderListAllFragment newInstance(int type){
        OrderListAllFragment fragment = new OrderListAllFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * A new adapter is installed and the first load starts at once, without a pull; mRefreshId is
     * still zero on a new instance, so that first page clears the list and sets the id.
     */
    private void setUpViewComponent(){
        mBaseRecyclerViewAdapter = new OrderListAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        if(mOrderListController == null){
            mOrderListController = new CThCourseOrderListController();
        }
        mOrderListController.setApiCallBack(OrderListAllFragment.this);

        mOrderListController.onLoadRefresh(mType);
    }

    @Override
    public void onDataRefresh() {
        // Load-more is switched off until the response's hasNext reports whether more pages exist.
        isCanLoadMore(false);
        mRefreshId = 0;
        if(mOrderListController != null){
            mOrderListController.onLoadRefresh(mType);
        }
    }

    @Override
    public void onDataMore() {
        // Load-more stays off while a page is loading, so the same page is not asked for twice.
        isCanLoadMore(false);
        if(mOrderListController != null){
            mOrderListController.onLoadMore(mType, mRefreshId);
        }
    }

    @Override
    public void onSuccess(CThCourseOrderList cThCourseOrderList) {
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if(cThCourseOrderList != null){
            if(cThCourseOrderList.cThCourseOrderListResponse != null){
                isCanLoadMore(cThCourseOrderList.cThCourseOrderListResponse.hasNext);
                if(cThCourseOrderList.cThCourseOrderListResponse.thCourseOrders != null
                        && cThCourseOrderList.cThCourseOrderListResponse.thCourseOrders.size() > 0){
                    // For example, a refresh that returns orders with ids 42, 41 and 40 replaces
                    // the rows and sets mRefreshId to 42. A load-more page then skips the clear,
                    // since the id is non-zero, and appends after the last row. An empty or null
                    // list neither clears nor adds rows.
                    if(mRefreshId == 0){
                        mBaseRecyclerViewAdapter.clearItems();
                        mRefreshId = cThCourseOrderList.cThCourseOrderListResponse.thCourseOrders.get(0).id;
                    }

                    mBaseRecyclerViewAdapter.addItems(cThCourseOrderList.cThCourseOrderListResponse.thCourseOrders,
                            mBaseRecyclerViewAdapter.getItemCount());
                }
            }else if(cThCourseOrderList.errorResponse != null
                    && StringUtils.notEmpty(cThCourseOrderList.errorResponse.subMsg)){
                ToastUtils.getInstance().showInfo(mRecycleView, cThCourseOrderList.errorResponse.subMsg);
            }
        }else{
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Load-more comes back only when a page has loaded since the last refresh, so a failed
        // first load or refresh leaves it off.
        isCanLoadMore(mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mOrderListController != null){
            mOrderListController.cancelRequest();
        }
    }
}
