package com.quavora.family.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Class Note：
 * 课时列表的分页，第几页即课时类型（全部、未上课、已上课、待评价、已评价）
 */
public class CoursePeriodTabAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = new String[]{"全部", "未上课", "已上课", "待评价", "已评价"};

    private final List<Fragment> mFragments;

    public CoursePeriodTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
