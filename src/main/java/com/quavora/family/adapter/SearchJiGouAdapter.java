/*
 * Shows rows of item_search_jigou with no data bound to them. Their number is getItemCount: the
 * data list plus the head count, which is the head count alone while mDataList is empty.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;

/**
 * 搜索机构：机构搜索不发请求，列表只有 head count 设定的占位行
 */
public class SearchJiGouAdapter extends BaseRecyclerViewAdapter<String> {

    public SearchJiGouAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.item_search_jigou, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
