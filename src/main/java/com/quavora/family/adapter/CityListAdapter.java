/*
 * Lists cities in a ListView, one row per City. A letter header shows only on the first row of
 * each letter group. getView finds that first row with getPositionForSection and compares it with
 * its own position, so each letter's cities must sit together in the list. updateList swaps in a
 * new list, such as all cities or search results, and then refreshes the rows.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.db.City;
import com.quavora.family.util.ViewUtils;

import java.util.ArrayList;

/**
 * 城市列表：按首字母分组，每组第一行上方显示字母
 */
public class CityListAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<City> mDataList;

    public CityListAdapter(Context context, ArrayList<City> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mDataList = list;
    }

    /**
     * 换成新的列表（全部城市或搜索结果）
     */
    public void updateList(ArrayList<City> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public ArrayList<City> getDataList() {
        return mDataList;
    }

    /**
     * 首字母为 section 的第一个城市的位置，没有这个字母时为 -1
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so each bound row costs one pass over the list. section is
        // compared directly with getFirstLetter().
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getFirstLetter() == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id points to a different city after updateList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in its tag, so the ButterKnife lookup runs once for each
        // inflated row.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_city, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        City city = mDataList.get(position);
        // The letter shows above the first city of its group only.
        boolean first = getPositionForSection(city.getFirstLetter()) == position;
        // Visibility is set on every bind because a recycled row may still show the letter of an
        // earlier group head.
        ViewUtils.setViewsGone(!first, holder.mTvLetter);
        holder.mTvLetter.setText(String.valueOf(city.getFirstLetter()));
        holder.mTvCity.setText(city.getCity());
        return convertView;
    }

    /**
     * ButterKnife fills both views from item_city by their ids.
     */
    static class ViewHolder {
        @Bind(R.id.tv_letter)
        TextView mTvLetter;
        @Bind(R.id.tv_city_name)
        TextView mTvCity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
