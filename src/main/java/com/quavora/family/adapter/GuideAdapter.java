package com.quavora.family.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 新手引导页 Adapter: one page per guide image, in list order.
 */
public class GuideAdapter extends PagerAdapter {

    /**
     * Stored as given, not copied.
     */
    private ArrayList<ImageView> mDataList = new ArrayList<>();

    public void setData(ArrayList<ImageView> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mDataList.get(position));
        // The page's own view is its key.
        return mDataList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
