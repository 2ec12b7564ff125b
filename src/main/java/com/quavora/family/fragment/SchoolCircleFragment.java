/*
 * Shows three feeds in a swipeable pager under a row of three text tabs, and opens the publishing
 * screen from a fourth button. After the views are bound in onCreateView, onActivityCreated builds
 * the three DynamicListAllFragment pages and wires the pager. Swiping recolours the tabs through
 * the page listener, and tapping a tab moves the pager. The tab array in updateTopTab and the
 * indices in onClick must keep the same order as the pages added to mFragList.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.HomeViewPagerAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.ui.PublishDynamicActivity;
import com.quavora.family.util.Utils;
import com.quavora.family.view.CustomViewPager;

import java.util.ArrayList;

/**
 * 校园圈：班级圈、学校圈、家庭圈三个动态列表，以及发布动态的入口
 */
public class SchoolCircleFragment extends BaseAbsFragment {

    @Bind(R.id.tv_class_circle)
    TextView mTvClassCircle;
    @Bind(R.id.tv_school_circle)
    TextView mTvSchoolCircle;
    @Bind(R.id.tv_family_circle)
    TextView mTvFamilyCircle;
    @Bind(R.id.cvp)
    CustomViewPager mCvp;

    private ArrayList<Fragment> mFragList = new ArrayList<>();

    public static SchoolCircleFragment newInstance() {
        return new SchoolCircleFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_school_circle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Page order fixes the tab indices: class 0, school 1, family 2.
     */
    private void setUpViewComponent() {
        // Cleared first, so a second onActivityCreated does not add three more pages to the list
        // it already holds.
        mFragList.clear();
        mFragList.add(DynamicListAllFragment.newInstance(DynamicListAllFragment.CLASS));
        mFragList.add(DynamicListAllFragment.newInstance(DynamicListAllFragment.SCHOOL));
        mFragList.add(DynamicListAllFragment.newInstance(DynamicListAllFragment.FAMILY));
        // The feeds are nested in this page, so they use the child fragment manager.
        mCvp.setAdapter(new HomeViewPagerAdapter(getChildFragmentManager(), mFragList));
        // With three pages, a limit of 2 keeps every feed alive once it is made, so switching tabs
        // does not rebuild them.
        mCvp.setOffscreenPageLimit(2);
        mCvp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTopTab(position);
            }
        });
        mCvp.setCurrentItem(0);
    }

    private void updateTopTab(int position) {
        TextView[] tabs = {mTvClassCircle, mTvSchoolCircle, mTvFamilyCircle};
        for (int i = 0; i < tabs.length; i++) {
            // Only the tab whose index equals position gets the main colour. For example, position
            // 2 colours the family tab and greys the other two.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.app_main_color : R.color.grey_text_color));
        }
    }

    @OnClick({R.id.tv_class_circle, R.id.tv_school_circle, R.id.tv_family_circle, R.id.tv_publish})
    @Instrumented
    void onClick(View v) {
        // Passes the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_class_circle:
                mCvp.setCurrentItem(0);
                break;
            case R.id.tv_school_circle:
                mCvp.setCurrentItem(1);
                break;
            case R.id.tv_family_circle:
                mCvp.setCurrentItem(2);
                break;
            case R.id.tv_publish:
                //发布动态
                Utils.getInstance().startNewActivity(PublishDynamicActivity.class);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; mCvp and the tabs must not be used again until the next
        // onCreateView binds them.
        ButterKnife.unbind(this);
    }
}
