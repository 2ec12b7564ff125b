/*
 * Pages through a fixed list of ready-made PhotoView instances. instantiateItem adds the view at
 * the position to the ViewPager and returns that same view as the page key. destroyItem removes it
 * again. Because the key is the view itself, isViewFromObject only needs an identity check.
 */
package com.quavora.family.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bm.library.PhotoView;

import java.util.ArrayList;

/**
 *PicturesViewPager Adapter
 */

public class PicturesViewPagerAdapter extends PagerAdapter {

	/**
	 * The caller owns this list; the adapter neither copies it nor notifies on changes.
	 */
	private ArrayList<PhotoView> mListData;
	
	public PicturesViewPagerAdapter(ArrayList<PhotoView> listData){
		mListData = listData;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(mListData.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(mListData.get(position), 0);
		return mListData.get(position);
	}

	@Override
	public int getCount() {
		return mListData.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view==obj;
	}
	
}
