package com.quavora.family.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.quavora.family.listener.OnRecyclerViewClickItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mDataList. The head count adds rows (headers or an add cell) that hold no
 * data; where they stand is up to the subclass.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    public ArrayList<T> mDataList = new ArrayList<>();
    public OnRecyclerViewClickItemListener onRecyclerViewClickItemListener;
    private int mHeadCount;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDataList.size() + mHeadCount;
    }

    public int getHeadCount() {
        return mHeadCount;
    }

    public void setHeadCount(int headCount) {
        mHeadCount = headCount;
    }

    public void setOnRecyclerViewClickItemListener(OnRecyclerViewClickItemListener listener) {
        onRecyclerViewClickItemListener = listener;
    }

    public void addItems(List<T> items) {
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends the items; position is the adapter position where they show.
     */
    public void addItems(List<T> items, int position) {
        mDataList.addAll(items);
        notifyItemRangeInserted(position, items.size());
    }

    /**
     * Appends the item; position is the adapter position where it shows.
     */
    public void addItem(T item, int position) {
        mDataList.add(item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    public void clearItems() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
