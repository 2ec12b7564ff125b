/*
 * Search screen for a chosen category. The user can type a query, tap a hot keyword or tap a past
 * search, and each of these ends in search(), which opens SearchResultActivity with the category
 * type and the text and stores the text in the local history. Setup runs in onActivityCreated,
 * after onCreateView has bound the views and registered with EventBus. It builds the DAO, both
 * adapters and the hot-keyword request, whose callback fills mDataHots and the grid. mDataList
 * mirrors the history table and is reread after every change, so history click positions index
 * into it.
 */
package com.quavora.family.fragment;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.SearchHistoryAdapter;
import com.quavora.family.adapter.SearchHotAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CHotSearchKeyGet;
import com.quavora.family.bean.HotSearchKey;
import com.quavora.family.bean.SearchHistory;
import com.quavora.family.controller.CHotSearchKeyGetController;
import com.quavora.family.db.SearchHistoryDao;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.SearchCategoryParam;
import com.quavora.family.param.SearchContentParam;
import com.quavora.family.ui.SearchResultActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.SearchCategoryWindow;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @desc 教育精选搜索
 */
public class LearnSearchFragment extends BaseAbsFragment {
    @Bind(R.id.tv_select_category)
    TextView mTvSelectCategory;
    /**
     * Created on the first search and reused afterwards; each search overwrites its "type" and
     * "data" keys.
     */
    private Bundle mBundle;
    private ArrayList<SearchHistory> mDataList = new ArrayList<>();
    private SearchHistoryAdapter mHistoryAdapter;
    private SearchHotAdapter mHotAdapter;
    private SearchHistoryDao mSearchHistoryDao;
    private SearchCategoryWindow mSearchCategoryWindow;
    /**
     * Category id sent as "type" with each search. It starts at 2 and is replaced by
     * selectCategory when a category is chosen.
     */
    private int mSearchType = 2; // 搜索类型
    /**
     * Backs the hot-keyword grid by position: the click handler reads mDataHots.get(pos), so this
     * list must hold the same items in the same order as the adapter.
     */
    private ArrayList<HotSearchKey> mDataHots = new ArrayList<>();
    private CHotSearchKeyGetController mHotSearchGetController;
    //初始化热门数据
    private ApiCallBack<CHotSearchKeyGet> hotSearchGet = new ApiCallBack<CHotSearchKeyGet>() {
        @Override
        public void onSuccess(CHotSearchKeyGet homeInfo) {
            // There are three outcomes. A response with a non-empty keyword list replaces
            // mDataHots and passes the same list to the adapter. A missing response with an error
            // subMsg shows that text. A null result shows a generic load failure. A response whose
            // list is empty or absent changes nothing.
            if (homeInfo != null) {
                if (homeInfo.cHotSearchKeyGetResponse != null) {
                    if (homeInfo.cHotSearchKeyGetResponse.hotSearchKeyData != null
                            && homeInfo.cHotSearchKeyGetResponse.hotSearchKeyData.hotSearchKeys != null
                            && homeInfo.cHotSearchKeyGetResponse.hotSearchKeyData.hotSearchKeys.size() > 0) {
                        mDataHots.clear();
                        mDataHots.addAll(homeInfo.cHotSearchKeyGetResponse.hotSearchKeyData.hotSearchKeys);
                        mHotAdapter.addItems(homeInfo.cHotSearchKeyGetResponse.hotSearchKeyData.hotSearchKeys);
                    }
                } else if (homeInfo.errorResponse != null && StringUtils.notEmpty(homeInfo.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mLlSearch, homeInfo.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(mLlSearch, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            // A network failure only shows a message; the grid keeps whatever it already shows.
            ToastUtils.getInstance().showInfo(mLlSearch, R.string.network_error);
        }
    };

    public static LearnSearchFragment newInstance() {
        return new LearnSearchFragment();
    }

    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.recycle_view_hot_search)
    RecyclerView mRecycleViewHotSearch;
    @Bind(R.id.ll_hot_search)
    LinearLayout mLlHotSearch;
    @Bind(R.id.recycle_view_search_history)
    RecyclerView mRecycleViewSearchHistory;
    @Bind(R.id.ll_search_history)
    LinearLayout mLlSearchHistory;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_learn_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Needs the bound views, so it must run after onCreateView. The DAO must exist before
     * addDataHistory reads it, and both adapters must exist before their listeners are attached.
     */
    private void setUpViewComponent() {
        mSearchHistoryDao = new SearchHistoryDao(getActivity());
        // Hot keywords are laid out three per row.
        mRecycleViewHotSearch.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mHotAdapter = new SearchHotAdapter(getActivity());
        mRecycleViewHotSearch.setAdapter(mHotAdapter);
        mRecycleViewSearchHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHistoryAdapter = new SearchHistoryAdapter(getActivity());
        // The adapter is told about one extra row. In the click handler below, a position equal to
        // mDataList.size(), one past the last stored entry, is taken as the delete-all row.
        mHistoryAdapter.setHeadCount(1);
        mRecycleViewSearchHistory.setAdapter(mHistoryAdapter);
        addDataHistory();

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning false leaves the event to
                // default handling. An empty query shows a prompt instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.notEmpty(mEtContent.getText().toString())) {
                        search(mEtContent.getText().toString());
                    } else {
                        if (mEtContent != null)
                            ToastUtils.getInstance().showInfo(mEtContent, "您还没有输入搜索内容呢~");
                    }
                }
                return false;
            }
        });
        mHotAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int pos, Object... objects) {
                HotSearchKey mHot = mDataHots.get(pos);
                if (StringUtils.notEmpty(mHot.searchKey))
                    search(mHot.searchKey);
            }
        });
        mHistoryAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int pos, Object... objects) {
                // With three stored entries, positions 0 to 2 search their own text and position 3
                // opens the delete dialog.
                if (pos == mDataList.size()) {
                    deleteAllHistory();
                } else {
                    SearchHistory mHistory = mDataList.get(pos);
                    if (StringUtils.notEmpty(mHistory.searchContent))
                        search(mHistory.searchContent);
                }
            }
        });
        // The controller is created once and kept. setParams is called after the callback is set,
        // so the reply reaches hotSearchGet.
        if (mHotSearchGetController == null)
            mHotSearchGetController = new CHotSearchKeyGetController();
        mHotSearchGetController.setApiCallBack(hotSearchGet);
        mHotSearchGetController.setParams();
    }

    /**
     * Opens the result screen first and then records the text. saveHistory refreshes the shown
     * history only when the insert reports success.
     */
    private void search(String searchStr) {
        if (mBundle == null)
            mBundle = new Bundle();
        mBundle.putInt("type", mSearchType);
        mBundle.putString("data", searchStr);
        Utils.getInstance().startNewActivity(SearchResultActivity.class, mBundle);
        saveHistory(searchStr);
    }

    /**
     * Confirm sits on the negative button and cancel on the neutral one, and only confirm deletes.
     * The list is reloaded only when deleteAll reports removed rows, so an already empty table
     * leaves the view unchanged.
     */
    private void deleteAllHistory() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("删除记录")
                .setMessage("您确定要删除历史记录吗？")
                .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // VdsAgent.onClick receives the handler's own arguments before the
                        // handler's work runs.
                        VdsAgent.onClick(this, dialog, which);
                        int result = mSearchHistoryDao.deleteAll();
                        if (result > 0)
                            addDataHistory();
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(R.string.dl_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * 添加历史数据
     */
    public void addDataHistory() {
        // getAllHistory refills mDataList, so the visibility check below sees fresh data. An empty
        // list hides the whole history section. addItems appends, so the rows shown are cleared
        // first.
        mHistoryAdapter.clearItems();
        mHistoryAdapter.addItems(getAllHistory());
        if (mDataList.size() == 0) {
            ViewUtils.setViewsGone(true, mLlSearchHistory);
        } else {
            ViewUtils.setViewsVisible(true, mLlSearchHistory);
        }
    }

    private void saveHistory(String searchKey) {
        ContentValues contentValues = new ContentValues();
        // The text goes into the "content" column. A failed insert leaves the shown list as it
        // was.
        contentValues.put("content", searchKey);
        boolean falg = mSearchHistoryDao.insert(contentValues);
        if (falg) {
            addDataHistory();
        }
    }

    /**
     * 获取历史数据
     */
    public ArrayList<SearchHistory> getAllHistory() {
        // Clears and refills the shared mDataList and returns that same list object, so the
        // adapter and the click handler both see this read.
        mDataList.clear();
        mDataList.addAll(mSearchHistoryDao.searchAll());
        return mDataList;
    }

    @OnClick({R.id.tv_select_category, R.id.tv_cancel})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A category tap builds a new SearchCategoryWindow and shows it anchored at mLlSearch.
        // Cancel finishes the hosting activity, but only when one is attached.
        switch (view.getId()) {
            case R.id.tv_select_category:
                mSearchCategoryWindow = new SearchCategoryWindow(getActivity(), false);
                if (!mSearchCategoryWindow.isShowing())
                    mSearchCategoryWindow.showPopWindow(mLlSearch, 0);
                break;
            case R.id.tv_cancel:
                if (getActivity() != null)
                    getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here makes the fields exist before onActivityCreated runs setup. Registering
        // here pairs with unregistering in onDestroyView.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Cancels the hot-keyword request when the views are torn down.
        if (mHotSearchGetController != null)
            mHotSearchGetController.cancelRequest();
    }

    @Subscriber
    void selectCategory(SearchCategoryParam mParam) {
        // Ignores events with mIsResult set and events with an empty name. Otherwise the id
        // becomes the type for later searches and the label shows the name.
        if (!mParam.mIsResult && StringUtils.notEmpty(mParam.name)) {
            mSearchType = mParam.id;
            mTvSelectCategory.setText(mParam.name);
        }
    }

    @Subscriber
    void searchHistory(SearchContentParam param) {
        // Adds a history entry from an event raised elsewhere and refreshes this list if the
        // insert succeeds.
        saveHistory(param.content);
    }

}
