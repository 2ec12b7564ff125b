/*
 * Lists the sessions of a course as item_course_period rows. Each row is coloured by whether its
 * end time has passed, and passed sessions show a review status the user can tap. onBindViewHolder
 * reads a CoursePeriod from mDataList, writes the session number and time, then compares the
 * parsed end time with the clock. Taps on the right-hand area reach the holder's onClick through
 * the ButterKnife binder. That handler passes the row position to the adapter's
 * onRecyclerViewClickItemListener.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.CoursePeriod;
import com.quavora.family.util.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MyCoursePeriodAdapter extends BaseRecyclerViewAdapter<CoursePeriod> {
    public MyCoursePeriodAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.
                inflate(R.layout.item_course_period, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Example: coursePeriodId 3 with periodCount 10 is shown as 3/10 in the period number
            // label.
            CoursePeriod data = mDataList.get(position);
            // A null entry returns before any view is touched.
            if (data == null) {
                return;
            }
            ((ViewHolder) holder).mTvPeriodNum.setText(data.coursePeriodId + "/" + data.periodCount);
            ((ViewHolder) holder).mTvPeriodNum.setTextColor(ContextCompat.getColor(mContext, R.color.app_main_color));
            ((ViewHolder) holder).mTvTime.setText(data.beginDate + " " + data.startTime + "-" + data.endTime);
            // A new formatter is made per bind. The end instant is built from beginDate and
            // endTime, so these must follow yyyy-MM-dd and HH:mm.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                long endTime = sdf.parse(data.beginDate + " " + data.endTime).getTime();
                long currentTime = System.currentTimeMillis();
                // A session whose end is earlier than now counts as finished: it gets green shapes
                // and the review area. A session ending now or later gets grey shapes, and the
                // review area is set gone, so it takes no taps.
                if (endTime < currentTime) {
                    ((ViewHolder) holder).mIvLeft.setBackgroundDrawable(
                            ContextCompat.getDrawable(mContext, R.drawable.shape_green_period_left));
                    ((ViewHolder) holder).mLlRootView.setBackgroundDrawable(
                            ContextCompat.getDrawable(mContext, R.drawable.shape_green_period_bg));
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mLlRight);
                    // lamp selects the review state. 2 offers editing an existing review with a
                    // yellow lamp. 1 and 3 show reviewed with a red or green lamp. 0 shows a
                    // tap-to-review prompt in the main colour without the lamp. Other values
                    // change nothing here.
                    if (data.lamp == 2) {
                        ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvCommentLamp);
                        ((ViewHolder) holder).mTvCommentStatus.setText("修改评价");
                        ((ViewHolder) holder).mTvCommentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.grey_text_color));
                        ((ViewHolder) holder).mIvCommentLamp.setImageResource(R.mipmap.ic_yellow_small_lamp);
                    } else if (data.lamp == 1) {
                        ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvCommentLamp);
                        ((ViewHolder) holder).mTvCommentStatus.setText("已评价");
                        ((ViewHolder) holder).mTvCommentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.grey_text_color));
                        ((ViewHolder) holder).mIvCommentLamp.setImageResource(R.mipmap.ic_red_small_lamp);
                    } else if (data.lamp == 3) {
                        ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvCommentLamp);
                        ((ViewHolder) holder).mTvCommentStatus.setText("已评价");
                        ((ViewHolder) holder).mTvCommentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.grey_text_color));
                        ((ViewHolder) holder).mIvCommentLamp.setImageResource(R.mipmap.ic_green_small_lamp);
                    } else if (data.lamp == 0) {
                        ((ViewHolder) holder).mTvCommentStatus.setText("点击评价");
                        ((ViewHolder) holder).mTvCommentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.app_main_color));
                        ViewUtils.setViewsVisible(false, ((ViewHolder) holder).mIvCommentLamp);
                    }
                } else {
                    ((ViewHolder) holder).mIvLeft.setBackgroundDrawable(
                            ContextCompat.getDrawable(mContext, R.drawable.shape_grey_period_left));
                    ((ViewHolder) holder).mLlRootView.setBackgroundDrawable(
                            ContextCompat.getDrawable(mContext, R.drawable.shape_grey_period_bg));
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlRight);
                }
            } catch (ParseException e) {
                // On a parse failure, the backgrounds and review area are left untouched by this
                // bind.
                e.printStackTrace();
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_left)
        ImageView mIvLeft;
        @Bind(R.id.tv_period_num)
        TextView mTvPeriodNum;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_period)
        TextView mTvPeriod;
        @Bind(R.id.iv_comment_lamp)
        ImageView mIvCommentLamp;
        @Bind(R.id.tv_comment_status)
        TextView mTvCommentStatus;
        @Bind(R.id.ll_right)
        LinearLayout mLlRight;
        @Bind(R.id.ll_root_view)
        LinearLayout mLlRootView;
        /**
         * Kept so the click handler can reach the adapter's listener.
         */
        private MyCoursePeriodAdapter mAdapter;

        public ViewHolder(View view, MyCoursePeriodAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            mAdapter = adapter;
        }

        /**
         * Called through the binder's debouncing listener. The position comes from
         * getLayoutPosition at click time, and nothing happens when no listener is set.
         */
        @OnClick(R.id.ll_right)
        @Instrumented
        void onClick(View view) {
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.ll_right:
                    if (mAdapter.onRecyclerViewClickItemListener != null) {
                        mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                    break;
            }
        }
    }
}
