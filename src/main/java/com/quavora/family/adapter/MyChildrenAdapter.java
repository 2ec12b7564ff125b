/*
 * Shows each StudentInfo as a round avatar and appends one extra trailing cell holding an add
 * icon. Every position uses the same item_my_children layout, and binding switches between the
 * avatar and add views. The selected child is drawn fully opaque and the others are dimmed. Taps
 * on any cell, including the add cell, are forwarded by layout position to the adapter's
 * onRecyclerViewClickItemListener.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.StudentInfo;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyChildrenAdapter extends BaseRecyclerViewAdapter<StudentInfo> {


    public MyChildrenAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add icon. With an empty list the count is 1 and only that cell
        // appears.
        return mDataList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_my_children, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // The position equal to the list size is the add cell and never reaches mDataList.get.
            // With two children, positions 0 and 1 show avatars and position 2 shows the add icon.
            if (position == mDataList.size()) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvAddChildren);
                ViewUtils.setViewsVisible(false, ((ViewHolder) holder).mRlAvatar);
            } else {
                StudentInfo item = mDataList.get(position);
                // Both views get an explicit visibility in each branch because a holder may be
                // reused between the add cell and an avatar cell.
                ViewUtils.setViewsVisible(false, ((ViewHolder) holder).mIvAddChildren);
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mRlAvatar);
                if (StringUtils.notEmpty(item.photo)) {
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(item.photo)).into(((ViewHolder) holder).mIvAvatar);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_cir_avatar).into(((ViewHolder) holder).mIvAvatar);
                }

                // Alpha is applied to the whole avatar container: 1.0 for the selected child and
                // 0.7 for the rest.
                if (item.isSelect) {
                    ((ViewHolder) holder).mRlAvatar.setAlpha(1.0f);
                } else {
                    ((ViewHolder) holder).mRlAvatar.setAlpha(0.7f);
                }
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.rl_avatar)
        RelativeLayout mRlAvatar;
        @Bind(R.id.iv_add_children)
        ImageView mIvAddChildren;

        public ViewHolder(View itemView, final MyChildrenAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The add cell reports a position equal to the list size, so a listener can
                    // tell it apart from the children. Without a listener, taps are ignored.
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }

}
