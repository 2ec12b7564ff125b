/*
 * Lists hot search keys as tappable text rows, one HotSearchKey from mDataList per row. Each
 * holder is given the adapter. On a tap it reports the row's layout position and the tapped view's
 * id to the adapter's click listener, if one is set. The listener is read at tap time, so it can
 * be set after rows exist.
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
import com.quavora.family.bean.HotSearchKey;

/**
 * 热门搜索词
 */
public class SearchHotAdapter extends BaseRecyclerViewAdapter<HotSearchKey> {

    public SearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_search_hot, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is bound. position indexes mDataList directly, with
        // no head rows before the data.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).mTvHot.setText(mDataList.get(position).searchKey);
        }
    }

    /**
     * Static, so the holder reaches the adapter only through the reference passed to it.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_hot)
        TextView mTvHot;

        public ViewHolder(View itemView, final SearchHotAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The tap goes to the GrowingIO agent before it is handled.
                    VdsAgent.onClick(this, v);
                    // The listener looks the key up by position.
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        // getLayoutPosition is read at tap time, so a recycled row reports where
                        // it sits now, not where it was bound. v is the row's root view, so the id
                        // is the root's id.
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), v.getId());
                    }
                }
            });
        }
    }
}
