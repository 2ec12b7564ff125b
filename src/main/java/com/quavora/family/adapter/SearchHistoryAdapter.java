/*
 * Shows search-history entries with a clear row after the last entry. getItemViewType treats
 * position mDataList.size() as the clear row, and onCreateViewHolder inflates a separate layout
 * for that type. The clear row appears only if the item count includes that extra position. Both
 * holder types pass a tap on the whole row to onRecyclerViewClickItemListener with the position
 * and the view id. The listener can therefore tell a history tap from a clear tap.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.SearchHistory;
import com.quavora.family.util.StringUtils;

/**
 * 搜索历史Adapter
 */

public class SearchHistoryAdapter extends BaseRecyclerViewAdapter<SearchHistory> {
    /**
     * View type for a row backed by an entry in mDataList.
     */
    private static final int ITEM_HISTORY = 0;
    /**
     * View type for the trailing row that has no entry in mDataList.
     */
    private static final int ITEM_CLEAR = 1;

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_HISTORY) {
            View view = mLayoutInflater.inflate(R.layout.item_search_history, parent, false);
            return new ViewHolder(view, this);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_clearr_search, parent, false);
            return new ClearViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only history rows read data; the clear row's layout has nothing to fill.
        if (viewHolder instanceof ViewHolder) {
            SearchHistory searchHistory = mDataList.get(position);
            if (StringUtils.notEmpty(searchHistory.searchContent)) {
                ((ViewHolder) viewHolder).mTvContent.setText(searchHistory.searchContent);
            } else {
                ((ViewHolder) viewHolder).mTvContent.setText("");
            }
        } else if (viewHolder instanceof ClearViewHolder) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three entries, positions 0 to 2 are history rows and position 3 is the clear row.
        if (position == mDataList.size()) {
            return ITEM_CLEAR;
        } else {
            return ITEM_HISTORY;
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView mTvContent;
        public ViewHolder(View itemView, final SearchHistoryAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        // v is the row's item view, so the id passed is the id of the history row
                        // layout's root.
                        adapter.onRecyclerViewClickItemListener.
                                onItemClick(getLayoutPosition(), v.getId());
                    }
                }
            });
        }
    }

    protected static class ClearViewHolder extends RecyclerView.ViewHolder {
        public ClearViewHolder(View itemView, final SearchHistoryAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        // The position passed here equals mDataList.size(), one past the last
                        // valid index, so the listener must not use it to read mDataList.
                        adapter.onRecyclerViewClickItemListener.
                                onItemClick(getLayoutPosition(), v.getId());
                    }
                }
            });
        }
    }
}
