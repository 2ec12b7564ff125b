/*
 * Shows SystemMessage notices as item_message_notify rows and opens a detail screen when a row is
 * tapped. The type string given to the constructor is read both while binding and in the click
 * handler. It chooses the action label text on each row and which of three activities a tap
 * starts. For any value other than CLASS, SCHOOL or SYSTEM, the label is left untouched and taps
 * open nothing. Rows are grouped by day: a row shows its date header only when that date differs
 * from the row above it.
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.SystemMessage;
import com.quavora.family.ui.ClassNotifySingleActivity;
import com.quavora.family.ui.SchoolNotifySingleActivity;
import com.quavora.family.ui.SystemNotifySingleActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageNotifyAdapter extends BaseRecyclerViewAdapter<SystemMessage> {

    private final String mType;//SCHOOL,CLASS,SYSTEM

    public MessageNotifyAdapter(Context context, String type) {
        super(context);
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_message_notify, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // The first ten characters of createTime serve as the day. A createTime shorter than
            // ten characters makes substring throw.
            SystemMessage item = mDataList.get(position);

            // The first row always shows its header. Later rows compare their day with the
            // previous item, so headers group rows correctly only when the list is ordered by
            // time.
            if (position == 0) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvCreateTime);
                ((ViewHolder) holder).mTvCreateTime.setText(item.createTime.substring(0, 10));
            } else {
                String thisDate = item.createTime.substring(0, 10);
                String otherDate = mDataList.get(position - 1).createTime.substring(0, 10);
                if (thisDate.equals(otherDate)) {
                    // Every branch sets the header's visibility explicitly because holders are
                    // recycled. Otherwise a reused row could keep a header shown or hidden for a
                    // different item.
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvCreateTime);
                } else {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvCreateTime);
                    ((ViewHolder) holder).mTvCreateTime.setText(item.createTime.substring(0, 10));
                }
            }

            // An empty sender name falls back to the R.string.niming text rather than leaving the
            // view blank.
            if (StringUtils.notEmpty(item.senderName)) {
                ((ViewHolder) holder).mTvSendName.setText(item.senderName);
            } else {
                ((ViewHolder) holder).mTvSendName.setText(R.string.niming);
            }

            // Empty content is set to "" rather than skipped, so a recycled row never shows the
            // previous message's text.
            if (StringUtils.notEmpty(item.content)) {
                ((ViewHolder) holder).mTvContent.setText(item.content);
            } else {
                ((ViewHolder) holder).mTvContent.setText("");
            }

            // The stored head-image value is passed through MaterialUrlUtil.getImageUrl240 before
            // Glide loads it. Without one, the round default avatar resource is loaded, which also
            // replaces any image left from a recycled row.
            if (StringUtils.notEmpty(item.senderHeadImageUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(item.senderHeadImageUrl)).into(((ViewHolder) holder).mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_cir_avatar).into(((ViewHolder) holder).mIvAvatar);
            }

            // The label follows the same three types as the click routing in ViewHolder.
            if ("CLASS".equals(mType)) {
                ((ViewHolder) holder).mTvLookInfo.setText("阅读全文");
            } else if ("SCHOOL".equals(mType)) {
                ((ViewHolder) holder).mTvLookInfo.setText("立即查看");
            } else if ("SYSTEM".equals(mType)) {
                ((ViewHolder) holder).mTvLookInfo.setText("查看");
            }


        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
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
        /**
         * Created on the first tap and reused afterwards. It is cleared before each use so extras
         * from an earlier tap do not carry over.
         */
        private Bundle mBundle;

        public ViewHolder(View itemView, final MessageNotifyAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }

                    mBundle.clear();
                    // getLayoutPosition picks the item currently shown in this row. That item is
                    // passed as a Parcelable under the key "data" for the detail activity to read.
                    mBundle.putParcelable("data", adapter.mDataList.get(getLayoutPosition()));
                    if ("CLASS".equals(adapter.mType)) {
                        Utils.getInstance().startNewActivity(ClassNotifySingleActivity.class, mBundle);
                    } else if ("SCHOOL".equals(adapter.mType)) {
                        Utils.getInstance().startNewActivity(SchoolNotifySingleActivity.class, mBundle);
                    } else if ("SYSTEM".equals(adapter.mType)) {
                        Utils.getInstance().startNewActivity(SystemNotifySingleActivity.class, mBundle);
                    }
                }
            });
        }
    }
}
