/*
 * Base for list screens. onCreateView inflates frag_base_recyclerview, binds its views and sets up
 * a vertical list, the refresh gesture and a scroll check. A pull calls onDataRefresh. Scrolling
 * to the last row calls onDataMore once, and mCanLoadMore then stays false until the subclass
 * calls isCanLoadMore(true) again. The subclass decides when the next page may be asked for.
 */
package com.quavora.family.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;

/**
 * A pull-to-refresh list that asks for the next page when its last row shows and isCanLoadMore
 * allows it. A comment bar below the list (mLlComment) is hidden until a subclass shows it.
 */
public abstract class BaseAbstractRecyclerViewFragment extends BaseAbsFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recycle_view)
    protected RecyclerView mRecycleView;
    @Bind(R.id.ll_comment)
    protected LinearLayout mLlComment;
    @Bind(R.id.et_content)
    protected EditText mEtContent;
    @Bind(R.id.tv_send_comment)
    protected TextView mTvSendComment;

    /**
     * Left null here; the field is meant for a subclass's adapter.
     */
    protected BaseRecyclerViewAdapter mBaseRecyclerViewAdapter;
    /**
     * Starts false, so no page is asked for until isCanLoadMore(true) is called.
     */
    private boolean mCanLoadMore;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_base_recyclerview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(layoutManager);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Checked on every scroll event. With 20 rows, the check fires once the row at
                // index 19 becomes visible.
                if (mCanLoadMore && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // Cleared before the call, so further scroll events during the load don't ask
                    // for the same page again.
                    mCanLoadMore = false;
                    onDataMore();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound with the view, because the fragment itself can outlive its view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout keeps spinning until setRefreshing(false) is called, so whoever
        // implements onDataRefresh has to stop it.
        onDataRefresh();
    }

    /**
     * Whether reaching the last row asks for the next page.
     */
    protected void isCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    public abstract void onDataRefresh();

    public abstract void onDataMore();
}
