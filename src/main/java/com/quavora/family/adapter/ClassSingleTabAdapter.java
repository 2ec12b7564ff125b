package com.quavora.family.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 课程详情和老师详情下方的两个标签页：详情、评价
 */
public class ClassSingleTabAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"详情", "评价"};
    private ArrayList<Fragment> mDataList;

    public ClassSingleTabAdapter(FragmentManager fm, ArrayList<Fragment> dataList) {
        super(fm);
        mDataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
