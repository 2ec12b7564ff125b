/*
 * Tabbed container for three DynamicListAllFragment feeds, CLASS, SCHOOL and FAMILY in that order,
 * shown in a ViewPager through HomeViewPagerAdapter, with the TabLayout tabs linked to the pager.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.adapter.HomeViewPagerAdapter;
import com.quavora.family.base.BaseAbsFragment;

import java.util.ArrayList;

/**
 * 校园动态: the class, school and family feeds, one tab each.
 */
public class DynamicListFragment extends BaseAbsFragment {

	@Bind(R.id.tab)
	TabLayout mTab;
	@Bind(R.id.view_pager)
	ViewPager mViewPager;

	public static DynamicListFragment newInstance() {
		return new DynamicListFragment();
	}

	@Override
	protected int getFragmentResourceId() {
		return R.layout.frag_dynamic_list;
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
		ArrayList<Fragment> fragments = new ArrayList<>();
		fragments.add(DynamicListAllFragment.newInstance(DynamicListAllFragment.CLASS));
		fragments.add(DynamicListAllFragment.newInstance(DynamicListAllFragment.SCHOOL));
		fragments.add(DynamicListAllFragment.newInstance(DynamicListAllFragment.FAMILY));
		// getChildFragmentManager is used because the feed fragments live inside this fragment and
		// must follow its lifecycle.
		mViewPager.setAdapter(new HomeViewPagerAdapter(getChildFragmentManager(), fragments));
		mTab.setupWithViewPager(mViewPager);
		// The pager adapter has no titles, so each tab gets its name here.
		String[] titles = getResources().getStringArray(R.array.dynamic_tabs);
		// Titles are matched to tabs by position, so the order in R.array.dynamic_tabs must match
		// the three fragments above. getTabAt returns null past the last tab, so the array must
		// not hold more entries than there are tabs.
		for (int i = 0; i < titles.length; i++) {
			mTab.getTabAt(i).setText(titles[i]);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
