/*
 * Shows the account's balance, frozen amount and a paged list of course records from
 * CAccountCourseListController. onActivityCreated first configures the RecyclerView and its scroll
 * listener, then creates the adapter and controller and calls onLoadRefresh. The scroll listener
 * tracks the last visible position. When scrolling stops at the end and more pages exist, it shows
 * a loading footer and calls the controller's onLoadMore after a short delay. onSuccess stores the
 * paging flag, updates the totals and appends each page to the adapter.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.adapter.MyAccountAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CAccountCourseList;
import com.quavora.family.controller.CAccountCourseListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MyAccountFragment extends BaseAbsFragment implements ApiCallBack<CAccountCourseList> {


    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.tv_recharge)
    TextView mTvRecharge;
    @Bind(R.id.tv_with_draw)
    TextView mTvWithDraw;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.pull_to_refresh_load_progress)
    ProgressBar mPullToRefreshLoadProgress;
    @Bind(R.id.tv_tips_load_more)
    TextView mTvTipsLoadMore;
    @Bind(R.id.layout_load_more)
    LinearLayout mLayoutLoadMore;
    @Bind(R.id.tv_frozen)
    TextView mTvFrozen;

    /**
     * Holds the latest scroll state from onScrollStateChanged; 0 equals
     * RecyclerView.SCROLL_STATE_IDLE.
     */
    private int currentScrollState = 0;
    /**
     * Set in onScrolled and read when scrolling stops; it stays 0 until the first scroll.
     */
    private int lastVisibleItemPosition;
    private CAccountCourseListController mAccountController;
    /**
     * Starts true and is replaced by each response's hasNext, so it follows the most recent page.
     */
    private boolean isCanLoadMore = true;
    private MyAccountAdapter mAdapter;
    /**
     * Holds the orderId of the first item of the first non-empty page; it is only assigned while
     * it is still 0.
     */
    private int mRefreshId;

    public MyAccountFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_my_account;
    }


    public static MyAccountFragment newInstance() {
        MyAccountFragment fragment = new MyAccountFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager and listener are set before the adapter and the first controller
        // call. Both methods use bound views, which exist because onCreateView runs before this
        // callback.
        initRecyclerview();
        setUpViewComponent();
    }


    /**
     * 初始化界面控件
     */
    private void setUpViewComponent() {
        mAdapter = new MyAccountAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        mAccountController = new CAccountCourseListController();
        mAccountController.setApiCallBack(this);
        // Results of controller calls arrive in onSuccess or onFail, because the fragment
        // registered itself as the callback just above.
        mAccountController.onLoadRefresh();
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerview() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentScrollState = newState;//当前滑动状态

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Load more fires only when the list is idle, non-empty and the last visible
                // position reaches the final index. With 20 items, position 19 >= 19 triggers it.
                // The visibleItemCount check matters for an empty list: there totalItemCount - 1
                // is -1, and the default position 0 would otherwise pass.
                final int visibleItemCount = layoutManager.getChildCount();//当前显示的item项数 很重要.
                final int totalItemCount = layoutManager.getItemCount(); //item项总数 .
                if (visibleItemCount > 0 &&
                        currentScrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= totalItemCount - 1) {
                    if (isCanLoadMore) {//如果可以加载
                        // The footer and its progress bar stay visible with a loading caption for
                        // 800 ms before the controller is asked for more.
                        ViewUtils.setViewsGone(false, mLayoutLoadMore);
                        ViewUtils.setViewsGone(false, mPullToRefreshLoadProgress);
                        mTvTipsLoadMore.setText("正在加载...");

                        if (mRecycleView != null) {
                            mRecycleView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay can outlast the view. After ButterKnife.unbind
                                    // this field is null, and the check skips both hiding the
                                    // footer and the load call.
                                    if (mLayoutLoadMore != null) {
                                        ViewUtils.setViewsGone(true, mLayoutLoadMore);
                                        // 在这里自行完成加载动作
                                        onDataMore();
                                    }
                                }
                            }, 800);
                        }

                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                // The layout manager type is worked out on the first scroll and then cached.
                // GridLayoutManager extends LinearLayoutManager, so a grid manager takes the
                // LINEAR branch; both provide findLastVisibleItemPosition, so the result is the
                // same.
                if (layoutManagerType == null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.LINEAR;
                    } else if (layoutManager instanceof GridLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.GRID;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
                    } else {
                        throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                    }
                }

                switch (layoutManagerType) {
                    case LINEAR:
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        break;
                    case GRID:
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        break;
                    case STAGGERED_GRID:
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // A staggered grid reports one last position per span. The array is sized
                        // to the span count once and reused, and findMax picks the largest, so [7,
                        // 9, 8] gives 9.
                        if (lastPositions == null) {
                            lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        }
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = findMax(lastPositions);
                        break;
                    default:
                        break;
                }

            }
        });
    }
    private int[] lastPositions;

    /**
     * Stays null until the first onScrolled call sets it.
     */
    protected SuperRecyclerView.LAYOUT_MANAGER_TYPE layoutManagerType;

    /**
     * 加载更多
     */
    private void onDataMore() {

        if (mAccountController != null)
            mAccountController.onLoadMore();
    }

    /**
     * Returns the largest entry. The array must have at least one element, which holds because it
     * is sized to the span count.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view); //与控件绑定
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The controller exists only after onActivityCreated, hence the null check before
        // cancelRequest.
        if (mAccountController != null)
            mAccountController.cancelRequest();
    }

    @Override
    public void onSuccess(CAccountCourseList cAccountCourseList) {
        if (cAccountCourseList != null) {
            if (cAccountCourseList.cAccountCourseListResponse != null) {

                // hasNext from each response decides whether the next end-of-list scroll may load
                // again.
                isCanLoadMore = cAccountCourseList.cAccountCourseListResponse.hasNext;
                // Balance and frozen amount are turned into strings and formatted by
                // Utils.moneyFenToYuan on every page, so the latest response wins.
                mTvBalance.setText(Utils.moneyFenToYuan(String.valueOf(cAccountCourseList.cAccountCourseListResponse.balance)));
                mTvFrozen.setText(Utils.moneyFenToYuan(String.valueOf(cAccountCourseList.cAccountCourseListResponse.frozen)));
                if (cAccountCourseList.cAccountCourseListResponse.accountCourses != null &&
                        cAccountCourseList.cAccountCourseListResponse.accountCourses.size() > 0) {
                    if (mRefreshId == 0)
                        mRefreshId = cAccountCourseList.cAccountCourseListResponse.accountCourses.get(0).orderId;
                    // New items are inserted at the current item count, which appends them: with
                    // 10 items shown, the next page goes in at position 10.
                    mAdapter.addItems(cAccountCourseList.cAccountCourseListResponse.accountCourses, mAdapter.getItemCount());
                }
            } else if (cAccountCourseList.errorResponse != null) {
                // An error response shows its subMsg only when that is non-empty; a null body
                // shows the generic load-failure message.
                if (StringUtils.notEmpty(cAccountCourseList.errorResponse.subMsg))
                    ToastUtils.getInstance().showInfo(mRecycleView, cAccountCourseList.errorResponse.subMsg);
            }

        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        // A failed request shows the network error and leaves isCanLoadMore as it was.
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

}
