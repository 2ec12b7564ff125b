/*
 * Shows a dynamic's images as square cells, three per screen width, loaded with Glide. Each holder
 * sizes its cell from the screen width when it is created. It forwards clicks to the adapter's
 * item listener with the row's current position. Binding only loads or clears the picture.
 */
package com.quavora.family.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.Materials;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

public class DynamicListImagesAdapter extends BaseRecyclerViewAdapter<Materials> {

    public DynamicListImagesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_dynamic_iamges, parent, false),DynamicListImagesAdapter.this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            Materials materials = mDataList.get(position);
            // A non-empty URL loads the address that MaterialUrlUtil.getImageUrl240 derives from
            // the material URL, not the raw one.
            if (StringUtils.notEmpty(materials.materialUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(materials.materialUrl)).into(((ViewHolder) holder).mIvImage);
            } else {
                // Clearing the pending Glide request and the drawable stops a recycled cell from
                // showing, or later receiving, the previous image.
                Glide.clear(((ViewHolder) holder).mIvImage);
                ((ViewHolder) holder).mIvImage.setImageDrawable(null);
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.iv_delete_image)
        ImageView mIvDeleteImage;
        DynamicListImagesAdapter mAdapter;

        public ViewHolder(View itemView, final DynamicListImagesAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            //根据宽度自适应高度
            ViewGroup.LayoutParams layoutparams = itemView.getLayoutParams();//取itemView当前的布局参数
            // The side is the screen width minus 28dp, split in three: 1080px at density 3 gives
            // (1080 - 84) / 3 = 332px. The adapter's context must be an Activity, or this cast
            // throws.
            int widthPixels = (Utils.getInstance().getScreenWidth((Activity) adapter.mContext) - Utils.getInstance().dip2px(adapter.mContext,28))/3;
            layoutparams.width = widthPixels;
            layoutparams.height = widthPixels;

            itemView.setLayoutParams(layoutparams);//把layoutparams 设置给当前控件
            mAdapter = adapter;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO agent before the app handles it.
                    VdsAgent.onClick(this, v);
                    if (null != adapter.onRecyclerViewClickItemListener) {
                        // The position is read at click time, not at creation, so a recycled
                        // holder reports the row it currently shows.
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
