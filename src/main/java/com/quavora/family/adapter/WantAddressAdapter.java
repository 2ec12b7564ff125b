/*
 * Lists the class addresses a course offers, one CourseAddress per row, showing its address text.
 * Taps travel from the static holder, which was given the adapter, to the adapter's click listener
 * with the row position. Choosing the address is left to that listener.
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
import com.quavora.family.bean.CourseAddress;
import com.quavora.family.util.StringUtils;

/**
 * Class Note：
 * 课程可选上课地点的列表适配器，点击一行即选中该地点
 */
public class WantAddressAdapter extends BaseRecyclerViewAdapter<CourseAddress> {

    public WantAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the adapter and reads the listener only on a tap, so a listener set
        // after the rows are built still works.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_want_address, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is bound. position indexes mDataList with no head
        // rows before it.
        if (holder instanceof ViewHolder) {
            //设置显示的地址
            CourseAddress bean = mDataList.get(position);
            // An empty address sets "" explicitly, because a recycled row would otherwise keep the
            // previous row's text.
            if (StringUtils.notEmpty(bean.address)) {
                ((ViewHolder) holder).mTvAddress.setText(bean.address);
            } else {
                ((ViewHolder) holder).mTvAddress.setText("");
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_address)
        TextView mTvAddress;

        public ViewHolder(View itemView, final WantAddressAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The tap goes to the GrowingIO agent before it is handled.
                    VdsAgent.onClick(this, v);
                    // The listener gets the row's layout position, which indexes the caller's list.
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
