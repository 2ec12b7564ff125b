/*
 * Shows a list of Materials as swipeable full-size pictures. onCreate reads the list and start
 * index from the arguments. onActivityCreated then builds one PhotoView per item, loads its image
 * with Glide, hands the views to PicturesViewPagerAdapter and moves to the start page.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.quavora.family.R;
import com.quavora.family.adapter.PicturesViewPagerAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.Materials;
import com.quavora.family.util.MaterialUrlUtil;

import java.util.ArrayList;

/**
 * The pictures of a dynamic, one page each, opened on the tapped one.
 */
public class PicturesFragment extends BaseAbsFragment {

	@Bind(R.id.view_pager)
	ViewPager mViewPager;

	/**
	 * Read in onCreate. onActivityCreated iterates over it, so it must be non-null by then.
	 */
	private ArrayList<Materials> mListData;
	/**
	 * Index of the picture shown first, stored under "id".
	 */
	private int mPosition;

	/**
	 * The list goes under "data" and the start index under "id", the keys onCreate reads.
	 */
	public static PicturesFragment newInstance(ArrayList<Materials> listData, int position) {
		PicturesFragment fragment = new PicturesFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("data", listData);
		bundle.putInt("id", position);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mListData = getArguments().getParcelableArrayList("data");
			mPosition = getArguments().getInt("id");
		}
	}

	@Override
	protected int getFragmentResourceId() {
		return R.layout.frag_pictures;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// One PhotoView per picture, in the order of the dynamic's materials.
		ArrayList<PhotoView> photoViews = new ArrayList<>();
		for (Materials materials : mListData) {
			PhotoView photoView = new PhotoView(getActivity());
			// Each URL goes through MaterialUrlUtil.getImageUrl00 before loading, and Glide bound
			// to this fragment follows the fragment's lifecycle.
			Glide.with(this).load(MaterialUrlUtil.getImageUrl00(materials.materialUrl)).into(photoView);
			photoViews.add(photoView);
		}
		mViewPager.setAdapter(new PicturesViewPagerAdapter(photoViews));
		// Set after the adapter, because the pager can only move to pages its adapter has;
		// ViewPager clamps an index past the end to the last page.
		mViewPager.setCurrentItem(mPosition);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
