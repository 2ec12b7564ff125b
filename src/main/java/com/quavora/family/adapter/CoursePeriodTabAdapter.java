/*
 * Gives the course period pager its five tab titles by position and leaves paging to
 * HomeViewPagerAdapter. A fragment list longer than TITLES would make getPageTitle index past the
 * array.
 */
package com.quavora.family.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Class Note：
 * 课时列表的分页，第几页即课时类型（全部、未上课、已上课、待评价、已评价）
 */
public class CoursePeriodTabAdapter extends HomeViewPagerAdapter {

    private static final String[] TITLES = new String[]{"全部", "未上课", "已上课", "待评价", "已评价"};

    public CoursePeriodTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
