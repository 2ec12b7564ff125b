/*
 * Displays a list of time strings, one row per entry in mDataList, reusing the class-time row
 * layout. Every bind passes the row's delete icon to ViewUtils.setViewsGone with true. The holder
 * still forwards icon clicks, with their layout position, to onRecyclerViewClickItemListener when
 * a listener is set.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ViewUtils;

/**
 * Class Note：
 * 授课时间的显示适配器
 */

public class WanderTimeAddressAdapter extends BaseRecyclerViewAdapter<String> {

    public WanderTimeAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_wander_class_time with WanderClassTimeAdapter, so the row carries the same
        // tv_time and iv_delete ids.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_wander_class_time, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            //设置显示的时间
            ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvDelete);
            // An empty string clears the text.
            if (StringUtils.notEmpty(mDataList.get(position))) {
                ((ViewHolder) holder).mTvTime.setText(mDataList.get(position));
            } else {
                ((ViewHolder) holder).mTvTime.setText("");
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private WanderTimeAddressAdapter adapter;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.iv_delete)
        ImageView mIvDelete;

        public ViewHolder(View itemView, WanderTimeAddressAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        @OnClick(R.id.iv_delete)
        @Instrumented
        void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (adapter.onRecyclerViewClickItemListener != null) {
                // The position is read at click time, so it matches the row as currently laid out.
                adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), view);
            }
        }
    }
}
