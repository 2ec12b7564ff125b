/*
 * Shows a teacher's recommended courses as a list in which each row has a cover image, a name and
 * a price, and opens the course page when a row is tapped. onCreateViewHolder inflates
 * item_teacher_single_class and hands the adapter itself to each ViewHolder, which wires the
 * click. onBindViewHolder fills the row from mDataList at the same position. The tap reads
 * mTeacherId, so setTeacherId has to be called before rows are tapped; otherwise the Java default
 * of 0 is sent.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.ui.ClassSingleActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

public class TeaSingleClassAdapter extends
        BaseRecyclerViewAdapter<RecommendCourse> {

    private int mTeacherId;

    public TeaSingleClassAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(
                R.layout.item_teacher_single_class, parent, false), this);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            RecommendCourse recommendCourse = mDataList.get(position);

            // An empty image URL loads the default course picture instead, so a recycled row never
            // keeps the previous course's cover.
            if (StringUtils.notEmpty(recommendCourse.courseImageUrl)) {
                Glide.with(mContext)
                        .load(MaterialUrlUtil
                                .getImageUrl00(recommendCourse.courseImageUrl))
                        .into(((ViewHolder) holder).mIvImage);

            } else {
                Glide.with(mContext)
                        .load(R.mipmap.ic_class_default_item)
                        .into(((ViewHolder) holder).mIvImage);
            }
            // The name is set to empty rather than skipped, for the same recycling reason.
            if (StringUtils.notEmpty(recommendCourse.courseName)) {
                ((ViewHolder) holder).mTvName.setText(recommendCourse.courseName);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }

            ((ViewHolder) holder).mTvPrice.setText("￥ " + Utils.moneyFenToYuan(String.valueOf(recommendCourse.coursePrice)));
        }
    }

    public void setTeacherId(int id) {
        this.mTeacherId = id;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_price)
        TextView mTvPrice;

        public ViewHolder(View itemView, final TeaSingleClassAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Bundle bundle = new Bundle();
                    bundle.putInt("teacher_id", adapter.mTeacherId);
                    // getLayoutPosition is read at click time, so the course id follows the row's
                    // current place in mDataList; this adapter has no header, so there is no
                    // offset.
                    bundle.putInt("course_id", adapter.mDataList.get(getLayoutPosition()).courseId);
                    Utils.getInstance().startNewActivity(ClassSingleActivity.class, bundle);
                }
            });
        }
    }
}
