/*
 * Shows one row per Week as a weekday label and keeps a single selection. A row tap marks that
 * entry selected, unmarks every other entry, redraws the whole list and then reports the position
 * to onRecyclerViewClickItemListener. Each row's colors come from its Week's isSelect flag: a
 * white background with input_text_color text when selected, and grey_toolbar_color with
 * colorGray3 text otherwise.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.quavora.family.bean.Week;
import com.quavora.family.util.StringUtils;

import java.util.ArrayList;

/**
 * Class Note：
 * 课程七天时间
 */

public class WeekAdapter extends BaseRecyclerViewAdapter<Week> {

    public WeekAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_week_time, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            Week week = mDataList.get(position);
            //设置显示的星期
            if (StringUtils.notEmpty(week.weekDay)) {
                ((ViewHolder) holder).mTvWeekday.setText(week.weekDay);
            }
            // Both colors are set in each branch, so a recycled row never keeps the other state's
            // styling.
            if (week.isSelect) {
                //选中的背景颜色
                ((ViewHolder) holder).mTvWeekday.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                ((ViewHolder) holder).mTvWeekday.setTextColor(ContextCompat.getColor(mContext, R.color.input_text_color));
            } else {
                //未选中的颜色
                ((ViewHolder) holder).mTvWeekday.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_toolbar_color));
                ((ViewHolder) holder).mTvWeekday.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray3));
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_weekday)
        TextView mTvWeekday;

        /**
         * The adapter is captured so the click handler can change its shared data list and refresh
         * it.
         */
        public ViewHolder(View itemView, final WeekAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ArrayList<Week> mDataList = adapter.mDataList;
                    // Example: tapping position 2 of seven days sets isSelect true at index 2 and
                    // false at indices 0, 1 and 3 to 6, leaving one day selected.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i == getLayoutPosition()) {
                            adapter.mDataList.get(getLayoutPosition()).isSelect = true;
                        } else {
                            adapter.mDataList.get(i).isSelect = false;
                        }
                    }
                    // A full refresh is used because the previously selected row, wherever it is,
                    // must also be redrawn in its unselected colors.
                    adapter.notifyDataSetChanged();

                    if (adapter.onRecyclerViewClickItemListener != null) {
                        // This listener overload takes only the position, unlike the delete-icon
                        // handlers in the other adapters, which also pass the view.
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }

                }
            });
        }
    }
}
