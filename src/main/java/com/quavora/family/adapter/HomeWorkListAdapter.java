/*
 * Shows a list of HomeWork entries as rows inflated from item_message_notify, grouped under a date
 * label. onCreateViewHolder builds a ViewHolder that binds its views and keeps a reference to the
 * adapter. onBindViewHolder fills the views from the mDataList entry at the given position, and
 * compares it with the previous entry to decide on the label. Tapping a row reads the entry at the
 * current layout position from the adapter's list and opens HomeworkSingleActivity with that entry
 * in a Bundle.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.HomeWork;
import com.quavora.family.ui.HomeworkSingleActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeWorkListAdapter extends BaseRecyclerViewAdapter<HomeWork> {

    public HomeWorkListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_message_notify, parent, false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeWorkListAdapter.ViewHolder) {
            HomeWork mHomeWork = mDataList.get(position);
            // The label text is the first ten characters of createTime, so createTime must hold at
            // least ten characters. The label is shown on the first row and on any row whose ten
            // characters differ from the row above; otherwise it is passed to setViewsGone, so a
            // run of rows sharing those characters shows it only once.
            if (position == 0) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvCreateTime);
                ((ViewHolder) holder).mTvCreateTime.setText(mHomeWork.createTime
                        .substring(0, 10));
            } else if (!mHomeWork.createTime.substring(0, 10).equals(
                    mDataList.get(position - 1).createTime
                            .substring(0, 10))) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvCreateTime);
                ((ViewHolder) holder).mTvCreateTime.setText(mHomeWork.createTime
                        .substring(0, 10));
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvCreateTime);
            }
            // Each text field is written in both branches because holders are recycled; without
            // the else branch a row would keep the text of the entry it showed before.
            if(StringUtils.notEmpty(mHomeWork.teacherName)){
                ((ViewHolder) holder).mTvSendName.setText(mHomeWork.teacherName);
            }else{
                ((ViewHolder) holder).mTvSendName.setText(R.string.niming);
            }
            if(StringUtils.notEmpty(mHomeWork.content)){
                ((ViewHolder) holder).mTvContent.setText(mHomeWork.content);
            }else{
                ((ViewHolder) holder).mTvContent.setText("");
            }
            // A non-empty head image URL is rewritten by MaterialUrlUtil.getImageUrl240 before
            // loading; otherwise the ic_cir_avatar resource is loaded into the same view,
            // replacing any image left by a recycled row.
            if (StringUtils.notEmpty(mHomeWork.teacherHeadImageUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(mHomeWork.teacherHeadImageUrl)).into(((ViewHolder) holder).mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_cir_avatar).into(((ViewHolder) holder).mIvAvatar);
            }
            ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvHomeWork);
            ((ViewHolder) holder).mTvHomeWork.setText(mHomeWork.courseName);
            ((ViewHolder) holder).mTvLookInfo.setText("家长查看");
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created on the first click and reused afterwards; it is cleared before each use so only
         * the current entry is passed on.
         */
        private Bundle mBundle;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_send_name)
        TextView mTvSendName;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_look_info)
        TextView mTvLookInfo;
        @Bind(R.id.tv_home_work)
        TextView mTvHomeWork;
        public ViewHolder(View itemView, final HomeWorkListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    mBundle.putParcelable("data", adapter.mDataList.get(getLayoutPosition()));
                    Utils.getInstance().startNewActivity(HomeworkSingleActivity.class, mBundle);
                }
            });
        }

    }
}
