/*
 * Shows a searchable, paged list of schools, hands the one the user taps back through EventBus and
 * then closes the activity. A boolean argument chooses which of two list controllers serves every
 * first load, refresh, search and next page. Both controllers report to callbacks with the same
 * merge logic, which fills mDataList and the adapter in step. An mRefreshId of zero marks that the
 * next result replaces the list, while a scroll listener asks for the next page once the last row
 * is visible and the flags allow it.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.SelectSchoolAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CfsSchoolInfoList;
import com.quavora.family.bean.SchoolDataList;
import com.quavora.family.bean.SchoolInfo;
import com.quavora.family.controller.CfsSchoolInfoListController;
import com.quavora.family.controller.SchoolDataListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.SelectSchoolParam;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.ViewUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 搜索学校
 */
public class SelectSchoolFragment extends BaseAbsFragment implements ApiCallBack<SchoolDataList> {
    /**
     * Filled by the generated binder during onCreateView and set back to null in onDestroyView, so
     * code that runs later, such as delayed posts or network callbacks, checks some of these for
     * null.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.pull_to_refresh_load_progress)
    ProgressBar mPullToRefreshLoadProgress;
    @Bind(R.id.tv_tips_load_more)
    TextView mTvTipsLoadMore;
    @Bind(R.id.layout_load_more)
    LinearLayout mLayoutLoadMore;

    /**
     * Serves the full school list; its results come back to this fragment's own onSuccess and
     * onFail.
     */
    private SchoolDataListController mAllSchoolController;
    /**
     * The URL-encoded query from the last search, reused by every following page request so pages
     * stay within one search; a pull-to-refresh resets it to empty.
     */
    private String mSearchContent;
    /**
     * Zero means the next result starts a fresh list; after a non-empty first page it holds that
     * page's first school id, so later results are appended instead.
     */
    private int mRefreshId;
    /**
     * Read once from the arguments in onCreate; true routes all loads to mAllSchoolController,
     * false to mSignUpSchoolController.
     */
    private boolean mIsAllSchool;
    private SelectSchoolAdapter mAdapter;
    /**
     * Worked out from the layout manager on the first scroll and then cached, so the instanceof
     * checks run only once.
     */
    protected SuperRecyclerView.LAYOUT_MANAGER_TYPE layoutManagerType;
    /**
     * Buffer for the staggered-grid case, sized by span count on first use and reused on later
     * scrolls.
     */
    private int[] lastPositions;
    /**
     * isCanLoadMore lets the scroll listener start a page request; isLoadFinished picks the
     * finished footer text instead of the progress one.
     */
    private boolean isLoadFinished = false;
    private boolean isCanLoadMore;
    /**
     * Kept item for item in step with the adapter, because item clicks index this list with the
     * adapter position.
     */
    private ArrayList<SchoolInfo> mDataList;
    /**
     * Serves the other school list and reports to mSignSchool rather than to this fragment.
     */
    private CfsSchoolInfoListController mSignUpSchoolController;
    /**
     * Written in onScrolled and read in onScrollStateChanged to tell whether the last row is on
     * screen.
     */
    private int lastVisibleItemPosition;
    private int currentScrollState;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_select_school;
    }

    /**
     * Starts the list empty so the clears and appends in the callbacks never meet a null list.
     */
    public SelectSchoolFragment() {
        mDataList = new ArrayList<>();
    }

    /**
     * The flag travels in the arguments bundle so it is still there when the system recreates the
     * fragment; onCreate reads it back under the same key.
     */
    public static SelectSchoolFragment newInstance(boolean isAllSchool) {
        SelectSchoolFragment fragment = new SelectSchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_all_school_list", isAllSchool);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag keeps its default of false, so the second list is used.
        if (getArguments() != null) {
            mIsAllSchool = getArguments().getBoolean("is_all_school_list");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUpViewComponent creates mAdapter and setUpViewListener sets a click listener on it,
        // so swapping these two calls would fail on a null adapter.
        setUpViewComponent();
        setUpViewListener();
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_search:
                // An empty field shows a hint and puts focus back on the field instead of sending
                // a request.
                if (StringUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastUtils.getInstance().showInfo(mRecycleView, "请输入您要搜索的内容~");
                    mEtContent.requestFocus();
                    break;
                }
                search();
                break;
            default:
                break;
        }
    }

    private void setUpViewListener() {
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                // The chosen school is posted as a SelectSchoolParam to any EventBus subscriber,
                // then the screen closes; a null entry at that position does nothing.
                SelectSchoolParam param = new SelectSchoolParam();
                if (mDataList.get(position) != null) {
                    param.schoolInfo = mDataList.get(position);
                    EventBus.getDefault().post(param);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
    }

    private void search() {
        try {
            // The text is percent-encoded as UTF-8 before the controller gets it; a space, for
            // example, becomes a plus sign.
            mSearchContent = URLEncoder.encode(mEtContent.getText().toString(), "UTF-8");
            // Resetting to zero makes the matching onSuccess clear the old rows and show only the
            // search results.
            mRefreshId = 0;
            if (mIsAllSchool) {
                mAllSchoolController.onLoadRefresh(mSearchContent);
            } else {
                mSignUpSchoolController.onLoadRefresh(mSearchContent);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the view fields before onActivityCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null; both controllers are then asked to cancel their
        // pending requests.
        ButterKnife.unbind(this);
        if (mAllSchoolController != null) {
            mAllSchoolController.cancelRequest();
        }
        if (mSignUpSchoolController != null) {
            mSignUpSchoolController.cancelRequest();
        }
    }

    private void setUpViewComponent() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull-down gesture reloads the first page without the search text.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SelectSchoolFragment.this.onDataRefresh();
            }
        });
        mAdapter = new SelectSchoolAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        initListener();
        // The controllers are not cleared in onDestroyView, so a recreated view reuses them
        // instead of making new ones, and each gets its callback only once.
        if (mAllSchoolController == null) {
            mAllSchoolController = new SchoolDataListController();
            mAllSchoolController.setApiCallBack(this);
        }
        if (mSignUpSchoolController == null) {
            mSignUpSchoolController = new CfsSchoolInfoListController();
            mSignUpSchoolController.setApiCallBack(mSignSchool);
        }
        // The first load uses an empty query with mRefreshId at zero, so its result fills the list
        // from scratch.
        mRefreshId = 0;
        if (mIsAllSchool) {
            mAllSchoolController.onLoadRefresh("");
        } else {
            mSignUpSchoolController.onLoadRefresh("");
        }

    }

    private void onDataRefresh() {
        // Paging is turned off until the refresh result reports hasNext.
        isCanLoadMore(false);
        mSearchContent = "";
        mRefreshId = 0;
        if (mIsAllSchool) {
            mAllSchoolController.onLoadRefresh(mSearchContent);
        } else {
            mSignUpSchoolController.onLoadRefresh(mSearchContent);
        }
    }

    private void onDataMore() {
        // Turning paging off keeps further scroll events from asking for the same page again while
        // this one loads; onSuccess or onFail set it again.
        isCanLoadMore(false);
        if (mIsAllSchool) {
            mAllSchoolController.onLoadMore(mSearchContent);
        } else {
            mSignUpSchoolController.onLoadMore(mSearchContent);
        }
    }

    private void initListener() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentScrollState = newState;
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // All four must hold: rows on screen, scrolling stopped, last row visible and
                // paging allowed. With 20 items, a last visible position of 19 passes 19 >= 19,
                // while 18 does not.
                if (visibleItemCount > 0 && currentScrollState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition >= totalItemCount - 1 && isCanLoadMore) {
                    // The footer shows either the finished text or the progress bar with the
                    // loading text.
                    if (isLoadFinished) {
                        setLoadFinished();
                    } else {
                        ViewUtils.setViewsGone(false, mLayoutLoadMore);
                        ViewUtils.setViewsGone(false, mPullToRefreshLoadProgress);
                        mTvTipsLoadMore.setText("正在加载...");
                    }
                    if (mRecycleView != null) {
                        // After 800 ms the footer is hidden and onDataMore runs; if the view was
                        // destroyed in the meantime, mLayoutLoadMore is null and nothing happens.
                        mRecycleView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mLayoutLoadMore != null) {
                                    ViewUtils.setViewsGone(true, mLayoutLoadMore);
                                    onDataMore();
                                }
                            }
                        }, 800L);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //判断是当前layoutManager是否为LinearLayoutManager
                if (layoutManagerType == null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.LINEAR;
                    } else if (layoutManager instanceof GridLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.GRID;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
                    } else {
                        throw new RuntimeException(
                                "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                    }
                }

                // With the LinearLayoutManager set in setUpViewComponent, the LINEAR case is the
                // one reached.
                switch (layoutManagerType) {
                    case LINEAR:
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                        break;
                    case GRID:
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                        break;
                    case STAGGERED_GRID:
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        if (lastPositions == null) {
                            // Each span reports its own last visible position and the largest
                            // stands for the whole grid; for example, positions 7 and 9 give 9.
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

    //通知是否加载更多
    public void isCanLoadMore(boolean isCanLoadMore) {
        // Also clears isLoadFinished, so the footer shows the loading text rather than the
        // finished text until setLoadFinished(boolean, boolean) sets it again.
        this.isCanLoadMore = isCanLoadMore;
        this.isLoadFinished = false;
    }

    //取最大的位置
    private int findMax(int[] lastPositions) {
        // Starts from the first element, so the array must hold at least one entry; an empty one
        // throws ArrayIndexOutOfBoundsException.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    //加载完成
    public void setLoadFinished() {
        // The footer stays visible with its progress bar hidden, so only the finished text shows.
        ViewUtils.setViewsGone(false, mLayoutLoadMore);
        ViewUtils.setViewsGone(true, mPullToRefreshLoadProgress);
        mTvTipsLoadMore.setText("加载完毕");
    }

    //加载完成，是否可加载更多
    public void setLoadFinished(boolean isCanLoadMore, boolean isLoadFinished) {
        // Sets both flags directly, unlike isCanLoadMore, and changes no views.
        this.isCanLoadMore = isCanLoadMore;
        this.isLoadFinished = isLoadFinished;
    }

    @Override
    public void onSuccess(SchoolDataList schoolDataList) {
        // Paging stays off unless the response below carries hasNext, so a null or error response
        // leaves it off.
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (schoolDataList != null) {
            if (schoolDataList.schoolDataListResponse != null) {
                // From here on, paging follows the server's hasNext flag.
                isCanLoadMore(schoolDataList.schoolDataListResponse.hasNext);
                if (null != schoolDataList.schoolDataListResponse.schoolDatas) {
                    if (schoolDataList.schoolDataListResponse.schoolDatas.size() > 0) {
                        // Only the first non-empty result after a reset clears the old rows and
                        // sets mRefreshId; a later page of 10 after 10 shown rows is then appended
                        // starting at adapter position 10.
                        if (mRefreshId == 0) {
                            mDataList.clear();
                            mAdapter.clearItems();
                            mRefreshId = schoolDataList.schoolDataListResponse.schoolDatas.get(0).schoolId;
                        }
                        // Both lists get the same rows in the same order, which keeps click
                        // positions valid; the adapter inserts at its current end.
                        mDataList.addAll(schoolDataList.schoolDataListResponse.schoolDatas);
                        mAdapter.addItems(schoolDataList.schoolDataListResponse.schoolDatas, mAdapter.getItemCount());
                    } else {
                        // 下拉刷新获取到空数据
                        if (mRefreshId == 0) {
                            mDataList.clear();
                            mAdapter.clearItems();
                        }
                    }
                } else {
                    // 下拉刷新获取到空数据
                    if (mRefreshId == 0) {
                        mDataList.clear();
                        mAdapter.clearItems();
                    }
                }
            } else if (schoolDataList.errorResponse != null && StringUtils.notEmpty(schoolDataList.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, schoolDataList.errorResponse.subMsg);
            }
        } else {
            // A null result shows the generic load-failure message, and paging stays off.
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    /**
     * Mirrors onSuccess step for step for the second list's response type, so a change to the
     * merge rules belongs in both places; failures go to the shared onFail.
     */
    private ApiCallBack<CfsSchoolInfoList> mSignSchool = new ApiCallBack<CfsSchoolInfoList>() {
        @Override
        public void onSuccess(CfsSchoolInfoList cfsSchoolInfoList) {
            isCanLoadMore(false);
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (cfsSchoolInfoList != null) {
                if (cfsSchoolInfoList.cfsSchoolInfoListResponse != null) {
                    isCanLoadMore(cfsSchoolInfoList.cfsSchoolInfoListResponse.hasNext);
                    if (null != cfsSchoolInfoList.cfsSchoolInfoListResponse.schoolInfos) {
                        if (cfsSchoolInfoList.cfsSchoolInfoListResponse.schoolInfos.size() > 0) {
                            if (mRefreshId == 0) {
                                mDataList.clear();
                                mAdapter.clearItems();
                                mRefreshId = cfsSchoolInfoList.cfsSchoolInfoListResponse.schoolInfos.get(0).schoolId;
                            }
                            mDataList.addAll(cfsSchoolInfoList.cfsSchoolInfoListResponse.schoolInfos);
                            mAdapter.addItems(cfsSchoolInfoList.cfsSchoolInfoListResponse.schoolInfos, mAdapter.getItemCount());
                        } else {
                            // 下拉刷新获取到空数据
                            if (mRefreshId == 0) {
                                mDataList.clear();
                                mAdapter.clearItems();
                            }
                        }
                    } else {
                        // 下拉刷新获取到空数据
                        if (mRefreshId == 0) {
                            mDataList.clear();
                            mAdapter.clearItems();
                        }
                    }
                } else if (cfsSchoolInfoList.errorResponse != null && StringUtils.notEmpty(cfsSchoolInfoList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, cfsSchoolInfoList.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            // Delegates so that both lists share one failure path.
            SelectSchoolFragment.this.onFail(error);
        }
    };

    @Override
    public void onFail(String error) {
        // The refresh indicator is stopped and a toast is shown. A failed page may be asked for
        // again; a failed refresh may not.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // mRefreshId is still zero when the first load or a refresh fails, giving false here; once
        // a first page with items has arrived it is non-zero, giving true.
        isCanLoadMore(mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }
}
