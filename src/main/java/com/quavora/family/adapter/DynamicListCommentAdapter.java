/*
 * Shows a dynamic's comments as rows of commenter name and comment text. The base adapter supplies
 * the inflater, the context and the data list. Each new holder binds its two TextViews through
 * ButterKnife, and each bind copies one comment into them.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.DynamicComment;
import com.quavora.family.util.StringUtils;

public class DynamicListCommentAdapter extends BaseRecyclerViewAdapter<DynamicComment> {

    public DynamicListCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_dynamic_comment, parent, false),DynamicListCommentAdapter.this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            DynamicComment comment = mDataList.get(position);
            // An empty name is replaced by a fixed string resource, so every row shows some author
            // label.
            if (StringUtils.notEmpty(comment.userName)){
                ((ViewHolder) holder).mTvName.setText(comment.userName);
            }else {
                ((ViewHolder) holder).mTvName.setText(R.string.niming);
            }
            // Empty content is set to an empty string explicitly, so a recycled row cannot keep
            // the previous comment's text.
            if (StringUtils.notEmpty(comment.content)){
                ((ViewHolder) holder).mTvContent.setText(comment.content);
            }else {
                ((ViewHolder) holder).mTvContent.setText("");
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView, final DynamicListCommentAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
