/*
 * Binds each String in mDataList to one text row. The holder is given the adapter so its click
 * handler can reach whatever listener the caller set, even one set after the rows were built.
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

/**
 * A plain list of names (provinces, cities, districts). A tap is reported to
 * onRecyclerViewClickItemListener by position.
 */
public class StringAdapter extends BaseRecyclerViewAdapter<String> {

    public StringAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_string, parent, false);
        // Passing this gives the static holder its only route to the adapter's listener.
        return new StringAdapter.ViewHolder(view, this);
    }

    /**
     * Casts without a check because onCreateViewHolder only makes this holder type. position
     * indexes mDataList with no head rows before it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).mTvName.setText(mDataList.get(position));
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView, final StringAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // With no listener set, the tap is dropped.
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        // Unlike SearchHotAdapter, only the position is reported, through the
                        // one-argument onItemClick.
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
