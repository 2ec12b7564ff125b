/*
 * Lists selected course addresses, one row per CourseAddress in the inherited mDataList, each
 * showing the address text beside a delete icon. Tapping the icon removes nothing here. It reports
 * the row's layout position and the tapped view to the adapter's onRecyclerViewClickItemListener,
 * and whoever registered that listener decides what to do.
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
import com.quavora.family.bean.CourseAddress;
import com.quavora.family.util.StringUtils;

/**
 * Class Note：
 * 已选地址的列表适配器
 */

public class WanderAddressSelectedAdapter extends BaseRecyclerViewAdapter<CourseAddress> {

    public WanderAddressSelectedAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row, and the holder keeps this adapter so its click
        // handler can reach the listener at tap time.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_selected_address, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is filled, and any other holder is left untouched.
        if (holder instanceof ViewHolder) {
            //设置显示的地址
            CourseAddress bean = mDataList.get(position);
            // An empty address clears the text.
            if (StringUtils.notEmpty(bean.address)) {
                ((ViewHolder) holder).mTvAddress.setText(bean.address);
            } else {
                ((ViewHolder) holder).mTvAddress.setText("");
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private WanderAddressSelectedAdapter adapter;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.iv_delete)
        ImageView mIvDelete;

        public ViewHolder(View itemView, WanderAddressSelectedAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        @OnClick(R.id.iv_delete)
        @Instrumented
        void onClick(View view) {
            VdsAgent.onClick(this, view);
            // With no listener registered, a tap does nothing beyond the VdsAgent call.
            if (adapter.onRecyclerViewClickItemListener != null) {
                // The position is read when the click happens, not stored at bind time, so it
                // follows the row through recycling.
                adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), view);
            }
        }
    }
}
