/*
 * Shows up to six image paths in square cells, each with a delete icon that appears only in edit
 * mode. Edit mode is the single mCanEdit flag on the adapter. canEdit sets the flag, and a long
 * press on any cell turns it on. Both then call notifyDataSetChanged, so every cell rebinds and
 * shows or hides its icon. A tap on a delete icon only reports the row position to
 * onRecyclerViewClickItemListener; the adapter never changes mDataList itself.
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

/**
 * 发布动态图片Adapter
 */

public class PublishImagesAdapter extends BaseRecyclerViewAdapter<String> {
    private static final int MAX_IMAGES = 6;
    private boolean mCanEdit;

    public PublishImagesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The count is capped, so with 8 paths the count is 6 and paths seven and eight stay in
        // mDataList but are never shown.
        if (mDataList.size() <= MAX_IMAGES) {
            return mDataList.size();
        } else {
            return MAX_IMAGES;
        }
    }

    public void canEdit(boolean canedit) {
        mCanEdit = canedit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_publish_images, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            if (mCanEdit) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) viewHolder).mIvDeleteImage);
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) viewHolder).mIvDeleteImage);
            }
            // An empty path skips the load and clears the row's image.
            if (StringUtils.notEmpty(mDataList.get(position))) {
                Glide.with(mContext).load(mDataList.get(position)).into(((ViewHolder) viewHolder).mIvImage);
            } else {
                Glide.clear(((ViewHolder) viewHolder).mIvImage);
                ((ViewHolder) viewHolder).mIvImage.setImageDrawable(null);
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.iv_delete_image)
        ImageView mIvDeleteImage;
        PublishImagesAdapter mAdapter;

        public ViewHolder(View itemView, final PublishImagesAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each cell is a third of the screen width after subtracting dip2px of 12. With a
            // 1080-pixel screen and 36 pixels returned, the width is (1080 - 36) / 3 = 348. The
            // adapter's context must be an Activity for this cast.
            int width = (Utils.getInstance().getScreenWidth((Activity) adapter.mContext) - Utils.getInstance().dip2px(adapter.mContext,
                    12)) / 3;
            // The layout params come from inflating with the parent in onCreateViewHolder, so they
            // can be resized here.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = width;
            params.height = width;
            itemView.setLayoutParams(params);
            mAdapter = adapter;
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press writes the adapter's flag directly, and returning false
                    // leaves the event unconsumed.
                    adapter.mCanEdit = true;
                    adapter.notifyDataSetChanged();
                    return false;
                }
            });
        }

        @OnClick(R.id.iv_delete_image)
        @Instrumented
        void onClick(View v) {
            VdsAgent.onClick(this, v);
            // With no listener set, the delete tap does nothing.
            if (mAdapter.onRecyclerViewClickItemListener != null) {
                mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
            }
        }


    }
}
