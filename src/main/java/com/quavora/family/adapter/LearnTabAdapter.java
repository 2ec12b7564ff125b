/*
 * Shows CourseType entries as item_learn_tab cells, each with a name and a square image sized so
 * that five cells span the screen width. onBindViewHolder computes the image size from the screen
 * width, then loads the image through Glide from a 240 by 240 URL built by MaterialUrlUtil.
 * Tapping a cell opens SearchResultActivity with type set to 1 and the course type name stored
 * under data.
 */
package com.quavora.family.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.CourseType;
import com.quavora.family.ui.SearchResultActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

public class LearnTabAdapter extends BaseRecyclerViewAdapter<CourseType> {

    public LearnTabAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_learn_tab, parent, false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            CourseType learnTab = mDataList.get(position);
            if(StringUtils.notEmpty(learnTab.courseTypeName)){
                ((ViewHolder) holder).mTvTab.setText(learnTab.courseTypeName);
            }else{
                ((ViewHolder) holder).mTvTab.setText("");
            }
            // mContext must be an Activity for this cast to succeed.
            int width = Utils.getInstance().getScreenWidth((Activity) mContext);
            // Cell width is the screen width minus 12dp, split five ways with integer division,
            // and the square image is 16dp narrower than the cell. At 1080px and 3x density: (1080
            // - 36) / 5 = 208, then 208 - 48 = 160px.
            width = (width - Utils.getInstance().dip2px(mContext,12))/5;
            int imageWidth = width - Utils.getInstance().dip2px(mContext, 16);
            ((ViewHolder) holder).mIvTab.getLayoutParams().width = imageWidth;
            ((ViewHolder) holder).mIvTab.getLayoutParams().height = imageWidth;

            Glide.with(mContext).load(MaterialUrlUtil.getImageUrl(learnTab.imageUrl,240,240)).into(((ViewHolder) holder).mIvTab);
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_tab)
        ImageView mIvTab;
        @Bind(R.id.tv_tab)
        TextView mTvTab;
        @Bind(R.id.ll_tab)
        LinearLayout mLlTab;
        public ViewHolder(View itemView, final LearnTabAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new Bundle is built on each click from the entry at the current layout
                    // position.
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",1);
                    bundle.putString("data",adapter.mDataList.get(getLayoutPosition()).courseTypeName);
                    Utils.getInstance().startNewActivity(SearchResultActivity.class,bundle);
                }
            });

        }

    }
}
