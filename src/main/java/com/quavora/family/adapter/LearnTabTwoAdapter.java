/*
 * Shows LearnTab2 entries as item_learn_tab2_item rows with a name, a description and an image.
 * onBindViewHolder writes the entry at the position into the holder. Every row click opens
 * TeacherSingleActivity with no extras, so the opened screen cannot tell which row was tapped.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.LearnTab2;
import com.quavora.family.ui.TeacherSingleActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

public class LearnTabTwoAdapter extends BaseRecyclerViewAdapter<LearnTab2> {

    public LearnTabTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_learn_tab2_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            LearnTab2 learnTab = mDataList.get(position);
            // Name and description are set only when non-empty, so an empty value leaves the
            // view's current text as it is. tabNameColor is passed to ContextCompat.getColor, so
            // it must be a color resource id, not an ARGB value.
            if(StringUtils.notEmpty(learnTab.tabName)){
                ((ViewHolder) holder).mTvTabName.setText(learnTab.tabName);
            }
            ((ViewHolder) holder).mTvTabName.setTextColor(ContextCompat.getColor(mContext,learnTab.tabNameColor));
            if(StringUtils.notEmpty(learnTab.tabDesc)){
                ((ViewHolder) holder).mTvTabDesc.setText(learnTab.tabDesc);
            }
            // tabImage goes to Glide as it is, without the URL rewriting done in the other
            // adapters.
            Glide.with(mContext).load(learnTab.tabImage).into(((ViewHolder) holder).mIvTabImage);
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tab_name)
        TextView mTvTabName;
        @Bind(R.id.tv_tab_desc)
        TextView mTvTabDesc;
        @Bind(R.id.iv_tab_image)
        ImageView mIvTabImage;
        /**
         * The holder takes no adapter reference because its click never reads the list.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.getInstance().startNewActivity(TeacherSingleActivity.class);
                }
            });

        }

    }
}
