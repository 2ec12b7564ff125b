/*
 * Shows course consumption records in a RecyclerView, one row per AccountConsumeDetail.
 * onCreateViewHolder inflates the row layout and wraps it in the nested ViewHolder, which fills
 * its view fields through ButterKnife. onBindViewHolder then copies the record at the same
 * position in mDataList into those views, and picks a lamp icon from the record's lamp code.
 * mDataList, mLayoutInflater and the constructor's context handling come from
 * BaseRecyclerViewAdapter.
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

import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.AccountConsumeDetail;
import com.quavora.family.util.Utils;

/**
 * 课程消费记录
 */
public class CoursePayDetailAdapter extends BaseRecyclerViewAdapter<AccountConsumeDetail> {

    public CoursePayDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_course_pay_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // A null record is skipped entirely, so a recycled holder keeps whatever text and icon
            // an earlier row left in it.
            AccountConsumeDetail accountConsumeDetail = mDataList.get(position);
            if (accountConsumeDetail != null) {
                ((ViewHolder)holder).mTvTime.setText(accountConsumeDetail.beginDate);
                ((ViewHolder)holder).mTvCurrent.setText(String.valueOf(accountConsumeDetail.current));
                ((ViewHolder)holder).mTvTotal.setText(String.valueOf(accountConsumeDetail.total));
                ((ViewHolder)holder).mTvPrice.setText(Utils.moneyFenToYuan(String.valueOf(accountConsumeDetail.consume)));
                // Lamp codes 1, 2 and 3 pick the red, yellow and green small lamp. Any other value
                // clears the image. Without that branch a recycled row could keep showing the lamp
                // of a previous record.
                if (accountConsumeDetail.lamp == 1) {
                    ((ViewHolder)holder).mIvLampComment.setImageResource(R.mipmap.ic_red_small_lamp);
                }else if (accountConsumeDetail.lamp == 2) {
                    ((ViewHolder)holder).mIvLampComment.setImageResource(R.mipmap.ic_yellow_small_lamp);
                }else if (accountConsumeDetail.lamp == 3) {
                    ((ViewHolder)holder).mIvLampComment.setImageResource(R.mipmap.ic_green_small_lamp);
                }else {
                    ((ViewHolder)holder).mIvLampComment.setImageDrawable(null);
                }
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_current)
        TextView mTvCurrent;
        @Bind(R.id.tv_total)
        TextView mTvTotal;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.iv_lamp_comment)
        ImageView mIvLampComment;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder, so they are set before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
