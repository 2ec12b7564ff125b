/*
 * Shows search results for a keyword in one of three categories, taking the starting type and text
 * from the fragment arguments. setUpViewComponent wires pull-to-refresh, scroll-based paging, the
 * two search controllers and the keyboard search action. Then updateDataShow picks the adapter for
 * the current type and starts a search. Course results return through this fragment's own
 * onSuccess and onFail, and teacher results through the teacherSearch callback; both share
 * modifyTime as the paging anchor and isCanLoadMore as the gate for the next page. Only
 * TYPE_KECHENG and TYPE_TEACHER send requests, and category changes arrive as SearchCategoryParam
 * events while the view exists.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.SearchJiGouAdapter;
import com.quavora.family.adapter.SearchKcTabAdapter;
import com.quavora.family.adapter.SearchKeChengAdapter;
import com.quavora.family.adapter.SearchTeacherAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CCourseSearch;
import com.quavora.family.bean.CTeacherSearch;
import com.quavora.family.controller.CCourseSearchController;
import com.quavora.family.controller.CTeacherSearchController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.SearchCategoryParam;
import com.quavora.family.param.SearchContentParam;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomViewPager;
import com.quavora.family.view.SearchCategoryWindow;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchResultFragment extends BaseAbsFragment implements ApiCallBack<CCourseSearch> {
    /**
     * These values are passed as type to newInstance and compared against mSearchType.
     * selectCategory stores a SearchCategoryParam id straight into mSearchType, so category ids
     * must use the same numbers.
     */
    public static final int TYPE_KECHENG = 1;
    public static final int TYPE_TEACHER = 2;
    public static final int TYPE_JIGOU = 3;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_select_category)
    TextView mTvSelectCategory;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.tab)
    TabLayout mTab;
    private ArrayList<Fragment> mDataList = new ArrayList<>();
    @Bind(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.pull_to_refresh_load_progress)
    ProgressBar mPullToRefreshLoadProgress;
    @Bind(R.id.tv_tips_load_more)
    TextView mTvTipsLoadMore;
    @Bind(R.id.layout_load_more)
    LinearLayout mLayoutLoadMore;
    @Bind(R.id.cvp)
    CustomViewPager mCvp;

    private CCourseSearchController mCourseSearchController;
    private CTeacherSearchController mTeacherSearchController;

    /**
     * Decides which adapter is shown and which controller startSearch and onDataMore call. A value
     * matching no type installs no adapter and sends no request.
     */
    private int mSearchType;
    private String mSearchContent;
    private SearchCategoryWindow mSearchCategoryWindow;
    /**
     * Paging anchor passed to onLoadMore. startSearch empties it, and the first success that has
     * items sets it from the first item, after which later pages leave it unchanged. While it is
     * empty, the next success is treated as a first page.
     */
    private String modifyTime;
    private SearchKeChengAdapter mKeChengAdapter;
    private SearchTeacherAdapter mTeacherAdapter;
    private SearchJiGouAdapter mJiGouAdapter;
    private SearchKcTabAdapter mTabAdapter;
    /**
     * Gates scroll-triggered loading. It is cleared before every request and after every success,
     * set again from the response's hasNext and reopened after a failure, so a second load cannot
     * start while one is pending.
     */
    private boolean isCanLoadMore;


    /**
     * The bundle keys "type" and "data" are read back in onCreate.
     */
    public static SearchResultFragment newInstance(int type, String data) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_search_result;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mSearchType stays 0, which matches no type, so no adapter is set and
        // no search is sent.
        if (getArguments() != null) {
            mSearchType = getArguments().getInt("type");
            mSearchContent = getArguments().getString("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, which setUpViewComponent needs because it
        // touches them immediately.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mEtContent.setText(mSearchContent);

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDataRefresh();
            }
        });

        // The scroll listener is added once per view setup. It drives loading of the next page.
        setLoadMore();
        // A controller is created only when null and then reused, but its callback is set again on
        // each setup.
        if (mCourseSearchController == null) {
            mCourseSearchController = new CCourseSearchController();
        }
        // The course controller reports to this fragment, while the teacher controller reports to
        // teacherSearch, because the two deliver different result types.
        mCourseSearchController.setApiCallBack(this);

        if (mTeacherSearchController == null) {
            mTeacherSearchController = new CTeacherSearchController();
        }
        mTeacherSearchController.setApiCallBack(teacherSearch);


        // Both controllers must exist before this call, because updateDataShow ends by calling
        // startSearch.
        updateType();
        updateDataShow();


        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false also leaves the event to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.notEmpty(mEtContent.getText().toString())) {
                        SearchContentParam param = new SearchContentParam();
                        param.content = mEtContent.getText().toString();
                        // The new keyword is posted on EventBus, then stored and searched from the
                        // first page.
                        EventBus.getDefault().post(param);
                        mSearchContent = mEtContent.getText().toString();
                        startSearch();
                    } else {
                        if (mEtContent != null) {
                            ToastUtils.getInstance().showInfo(mEtContent, "您还没有输入搜索内容呢~");
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Detected on the first onScrolled call and then cached. It is not reset when updateDataShow
     * installs a new layout manager.
     */
    protected SuperRecyclerView.LAYOUT_MANAGER_TYPE layoutManagerType;
    /**
     * Refreshed on every onScrolled and read when scrolling stops, to tell whether the last item
     * is on screen.
     */
    private int lastVisibleItemPosition;
    /**
     * Buffer for staggered layouts, sized to the span count on first use and reused afterwards.
     */
    private int[] lastPositions;
    private int currentScrollState = 0;
    private boolean isLoadFinished = false;

    private void setLoadMore() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentScrollState = newState;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // The next page loads only when the list has children, scrolling has stopped, the
                // last item is visible, and the gate is open. With 20 items, a last visible
                // position of 19 passes the check (19 >= 19), but 18 does not.
                if (visibleItemCount > 0
                        && currentScrollState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition >= totalItemCount - 1 && isCanLoadMore) {
                    // The gate is closed at once so that further idle events cannot queue another
                    // load before a response reopens it.
                    isCanLoadMore = false;
                    if (isLoadFinished) {
                        setLoadFinished();
                    } else {
                        ViewUtils.setViewsGone(false, mLayoutLoadMore);
                        ViewUtils.setViewsGone(false, mPullToRefreshLoadProgress);
                        mTvTipsLoadMore.setText("正在加载...");
                    }
                    if (mRecycleView != null) {
                        // The request waits 800 ms while the footer shows. The null check skips it
                        // if the views were unbound in the meantime, since unbind sets
                        // mLayoutLoadMore to null.
                        mRecycleView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mLayoutLoadMore != null) {
                                    ViewUtils.setViewsGone(true, mLayoutLoadMore);
                                    onDataMore();
                                }
                            }
                        }, 800);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager and is tested after it, so a grid
                // is recorded as LINEAR. Both branches call findLastVisibleItemPosition, so the
                // result is the same.
                if (layoutManagerType == null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.LINEAR;
                    } else if (layoutManager instanceof GridLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.GRID;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
                    } else {
                        // Any other layout manager stops with an exception on the first scroll.
                        throw new RuntimeException(
                                "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                    }
                }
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
                        // In a staggered layout each span reports its own last visible position,
                        // and the largest one counts.
                        if (lastPositions == null) {
                            lastPositions = new int[staggeredGridLayoutManager
                                    .getSpanCount()];
                        }
                        staggeredGridLayoutManager
                                .findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = findMax(lastPositions);
                        break;
                }
            }
        });
    }

    /**
     * Returns the largest entry, so [7, 9, 8] gives 9. The array must hold at least one element.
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

    /**
     * End-of-results footer: the footer stays shown with its progress bar hidden and a completion
     * message.
     */
    public void setLoadFinished() {
        ViewUtils.setViewsGone(false, mLayoutLoadMore);
        ViewUtils.setViewsGone(true, mPullToRefreshLoadProgress);
        mTvTipsLoadMore.setText("加载完毕");
    }

    /**
     * Pull-to-refresh restarts from the first page. Only the course and teacher callbacks stop the
     * spinner, so for any other type it is stopped here at once.
     */
    private void onDataRefresh() {
        isCanLoadMore = false;
        startSearch();
        if (mSearchType != TYPE_TEACHER && mSearchType != TYPE_KECHENG) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Continues from the modifyTime anchor. For a type with no controller nothing is sent, and the
     * gate stays closed.
     */
    private void onDataMore() {
        isCanLoadMore = false;
        if (mSearchType == TYPE_TEACHER) {
            if (mTeacherSearchController != null) {
                mTeacherSearchController.onLoadMore(mSearchContent, modifyTime);
            }
        } else if (mSearchType == TYPE_KECHENG) {
            if (mCourseSearchController != null) {
                mCourseSearchController.onLoadMore(mSearchContent, modifyTime);
            }
        }
    }

    private void startSearch() {
        // Clearing the anchor makes the next success clear the adapter before adding its results.
        modifyTime = "";
        if (mSearchType == TYPE_TEACHER) {
            if (mTeacherSearchController != null) {
                mTeacherSearchController.onLoadRefresh(mSearchContent);
            }
        } else if (mSearchType == TYPE_KECHENG) {
            if (mCourseSearchController != null) {
                mCourseSearchController.onLoadRefresh(mSearchContent);
            }
        }
    }

    /**
     * Each call installs a new LinearLayoutManager, shows the list, and hides the tab bar and
     * pager. It then reuses or creates the adapter for the current type, so switching back to a
     * category reuses its adapter instance.
     */
    private void updateDataShow() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewUtils.setViewsVisible(true, mRecycleView);
        ViewUtils.setViewsGone(true, mTab, mCvp);

        if (mSearchType == TYPE_TEACHER) {
            if (mTeacherAdapter == null) {
                mTeacherAdapter = new SearchTeacherAdapter(getActivity());
            }
            mRecycleView.setAdapter(mTeacherAdapter);
        } else if (mSearchType == TYPE_JIGOU) {
            if (mJiGouAdapter == null) {
                mJiGouAdapter = new SearchJiGouAdapter(getActivity());
                mJiGouAdapter.setHeadCount(10);
            }
            mRecycleView.setAdapter(mJiGouAdapter);
        } else if (mSearchType == TYPE_KECHENG) {
            if (mKeChengAdapter == null) {
                mKeChengAdapter = new SearchKeChengAdapter(getActivity());
            }
            mRecycleView.setAdapter(mKeChengAdapter);
        }
        // Runs the first-page search for the type just shown.
        startSearch();
    }

    private void updateType() {
        // A type that matches no case leaves the label unchanged.
        switch (mSearchType) {
            case TYPE_KECHENG:
                mTvSelectCategory.setText("课程");
                break;
            case TYPE_JIGOU:
                mTvSelectCategory.setText("机构");
                break;
            case TYPE_TEACHER:
                mTvSelectCategory.setText("老师");
                break;
        }
    }


    /**
     * Reached through the debounced listeners that the binder installs on these two views.
     */
    @OnClick({R.id.tv_select_category, R.id.tv_back})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_select_category:
                // A new window is built on each tap, so isShowing is checked on the new instance.
                // It is shown with the bottom container and the back button's width.
                mSearchCategoryWindow = new SearchCategoryWindow(getActivity(), true);
                if (!mSearchCategoryWindow.isShowing()) {
                    mSearchCategoryWindow.showPopWindow(mLlBottomContainer, mTvBack.getWidth());
                }
                break;
            case R.id.tv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Teacher results follow the same steps as the course onSuccess, but fill mTeacherAdapter.
     * Failures are passed on to the fragment's shared onFail.
     */
    private ApiCallBack<CTeacherSearch> teacherSearch = new ApiCallBack<CTeacherSearch>() {
        @Override
        public void onSuccess(CTeacherSearch cTeacherSearch) {
            // The layout may already be unbound when a response arrives, so it is checked for
            // null.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // The gate is closed first, so a response missing its data leaves paging off. Only
            // hasNext can reopen it.
            isCanLoadMore = false;
            if (cTeacherSearch != null) {
                if (cTeacherSearch.cTeacherSearchResponse != null) {
                    if (cTeacherSearch.cTeacherSearchResponse.teacherSearchData != null) {
                        isCanLoadMore = cTeacherSearch.cTeacherSearchResponse.teacherSearchData.hasNext;
                        // An empty anchor means this is the first page of a new search, which
                        // replaces the old items even when it is empty.
                        if (StringUtils.isEmpty(modifyTime)) {
                            mTeacherAdapter.clearItems();
                        }
                        if (cTeacherSearch.cTeacherSearchResponse.teacherSearchData.teachers != null && cTeacherSearch.cTeacherSearchResponse.teacherSearchData.teachers.size() > 0) {
                            // An empty page leaves the anchor empty.
                            if (StringUtils.isEmpty(modifyTime)) {
                                modifyTime = cTeacherSearch.cTeacherSearchResponse.teacherSearchData.teachers.get(0).modifyTime;
                            }
                            mTeacherAdapter.addItems(cTeacherSearch.cTeacherSearchResponse.teacherSearchData.teachers, mTeacherAdapter.getItemCount());
                        }
                    }
                } else if (cTeacherSearch.errorResponse != null && StringUtils.notEmpty(cTeacherSearch.errorResponse.subMsg)) {
                    // The server message appears only when the payload is missing and the message
                    // is non-empty. Otherwise nothing is shown.
                    ToastUtils.getInstance().showInfo(mRecycleView, cTeacherSearch.errorResponse.subMsg);
                }
            } else {
                // A null result shows the generic load failure.
                ToastUtils.getInstance().showInfo(mLlBottomContainer, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            SearchResultFragment.this.onFail(error);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields and the click listeners through the generated binder. It must run
        // before onActivityCreated reads any of the views.
        ButterKnife.bind(this, rootView);
        // Registered so selectCategory receives SearchCategoryParam events from the category
        // window. Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, which the null checks in the callbacks and the delayed
        // load rely on. Pending requests of both controllers are then cancelled.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (mCourseSearchController != null) {
            mCourseSearchController.cancelRequest();
        }
        if (mTeacherSearchController != null) {
            mTeacherSearchController.cancelRequest();
        }
    }

    /**
     * Only a result event with a non-empty name switches category. Its id becomes mSearchType, the
     * label is updated, and updateDataShow swaps the adapter and searches from the first page.
     */
    @Subscriber
    void selectCategory(SearchCategoryParam param) {
        if (param.mIsResult && StringUtils.notEmpty(param.name)) {
            mSearchType = param.id;
            mTvSelectCategory.setText(param.name);
            updateDataShow();
        }
    }

    @Override
    public void onSuccess(CCourseSearch cCourseSearch) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        isCanLoadMore = false;
        if (cCourseSearch != null) {
            if (cCourseSearch.cCourseSearchResponse != null) {
                if (cCourseSearch.cCourseSearchResponse.courseSearchData != null) {
                    isCanLoadMore = cCourseSearch.cCourseSearchResponse.courseSearchData.hasNext;
                    // Same first-page rule as the teacher callback: clear, capture the anchor,
                    // then append.
                    if (StringUtils.isEmpty(modifyTime)) {
                        mKeChengAdapter.clearItems();
                    }
                    if (cCourseSearch.cCourseSearchResponse.courseSearchData.courses != null && cCourseSearch.cCourseSearchResponse.courseSearchData.courses.size() > 0) {
                        if (StringUtils.isEmpty(modifyTime)) {
                            modifyTime = cCourseSearch.cCourseSearchResponse.courseSearchData.courses.get(0).modifyTime;
                        }
                        mKeChengAdapter.addItems(cCourseSearch.cCourseSearchResponse.courseSearchData.courses, mKeChengAdapter.getItemCount());
                    }
                }
            } else if (cCourseSearch.errorResponse != null && StringUtils.notEmpty(cCourseSearch.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, cCourseSearch.errorResponse.subMsg);
            }
        } else {
            // A null result shows the generic load failure, and paging stays closed.
            ToastUtils.getInstance().showInfo(mLlBottomContainer, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Unlike the success paths, a failure reopens the gate so the next scroll to the bottom
        // retries. modifyTime is kept, so a failed next page is retried from the same anchor.
        isCanLoadMore = true;
        ToastUtils.getInstance().showInfo(mLlBottomContainer, R.string.network_error);
    }
}
