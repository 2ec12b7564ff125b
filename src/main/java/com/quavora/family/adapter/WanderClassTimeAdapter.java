/*
 * Shows the chosen weekday-and-time slots as rows, followed by one trailing add row.
 * getItemViewType marks the position equal to mDataList.size() as TYPE_ADD, and that row gets an
 * AddViewHolder that opens a SelectWanderClassTimeWindow. Every other position gets a ViewHolder
 * that shows the slot text and reports delete-icon taps with their position to
 * onRecyclerViewClickItemListener. The add row appears only when the item count reaches the
 * position equal to the list size.
 */
package com.quavora.family.adapter;

import android.app.Activity;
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
import com.quavora.family.bean.SelectWeek;
import com.quavora.family.view.SelectWanderClassTimeWindow;

/**
 * Class Note：
 * 选中时间的适配器
 */

public class WanderClassTimeAdapter extends BaseRecyclerViewAdapter<SelectWeek> {

    private static final int TYPE_ADD = 0;
    private static final int TYPE_ITEM = 1;

    public WanderClassTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_ADD inflates item_add_plus, and any other type value falls through to the time-slot
        // row.
        return viewType == TYPE_ADD ? new AddViewHolder(mLayoutInflater.inflate(R.layout.item_add_plus, parent, false), this) :
                new ViewHolder(mLayoutInflater.inflate(R.layout.item_wander_class_time, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row has no data to show, so only slot holders are filled.
        if (holder instanceof ViewHolder) {
            //设置显示的时间
            SelectWeek selectWeek = mDataList.get(position);
            ((ViewHolder) holder).mTvTime.setText(selectWeek.weekDay + " " + selectWeek.time);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three slots, positions 0 to 2 are TYPE_ITEM and position 3 is TYPE_ADD,
        // and with an empty list position 0 is the add row.
        if (position == mDataList.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_ITEM;
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private WanderClassTimeAdapter adapter;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.iv_delete)
        ImageView mIvDelete;

        public ViewHolder(View itemView, WanderClassTimeAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        @OnClick(R.id.iv_delete)
        @Instrumented
        void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (adapter.onRecyclerViewClickItemListener != null) {
                adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), view);
            }
        }
    }

    protected static class AddViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_delete)
        ImageView mIvDelete;

        /**
         * A new window is created on every tap of the add row, so this field holds only the most
         * recent one.
         */
        private SelectWanderClassTimeWindow mSelectTimeWindow;

        public AddViewHolder(View itemView, final WanderClassTimeAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener sits on the whole row rather than the image, so a tap anywhere on the
            // add row opens the picker.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The adapter's context is cast to Activity, so this adapter must be built
                    // with an Activity context or the tap throws ClassCastException.
                    mSelectTimeWindow = new SelectWanderClassTimeWindow((Activity) adapter.mContext);
                    if (!mSelectTimeWindow.isShowing()) {
                        // The popup is anchored to the add row's image view.
                        mSelectTimeWindow.showPopWindow(mIvDelete);
                    }
                }
            });
        }
    }
}
