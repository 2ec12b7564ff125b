/*
 * Titles the two pages of a fragment pager by position as 详情 and 评价. The fragment list must hold
 * no more than two fragments, because getPageTitle indexes TITLES directly.
 */
package com.quavora.family.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * 课程详情和老师详情下方的两个标签页：详情、评价
 */
public class ClassSingleTabAdapter extends HomeViewPagerAdapter {

    private static final String[] TITLES = {"详情", "评价"};

    public ClassSingleTabAdapter(FragmentManager fm, ArrayList<Fragment> dataList) {
        super(fm, dataList);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
