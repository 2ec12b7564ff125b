/*
 * Shows four swipeable pages under a row of four tab containers and keeps the two in step. After
 * the view is created and bound, onActivityCreated builds the page list, hands it to the pager
 * through an adapter and registers a page listener. Tapping a tab moves the pager to that tab's
 * index, and every page selection, by tap or by swipe, recolors the tab labels. Indices 0 to 3 map
 * to the ll_type_all, un_use, use and expired ids in the same way in onClick, updateTopTap and the
 * page list.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.HomeViewPagerAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.view.CustomViewPager;

import java.util.ArrayList;

/**
 * @Description : 优惠券列表
 */

public class CouponListFragment extends BaseAbsFragment {

    @Bind(R.id.tv_all) TextView mTvAll;
    @Bind(R.id.ll_type_all) LinearLayout mLlTypeAll;
    @Bind(R.id.tv_un_use) TextView mTvUnUse;
    @Bind(R.id.tv_un_use_num) TextView mTvUnUseNum;
    @Bind(R.id.ll_type_un_use) LinearLayout mLlTypeUnUse;
    @Bind(R.id.tv_use) TextView mTvUse;
    @Bind(R.id.tv_use_num) TextView mTvUseNum;
    @Bind(R.id.ll_type_use) LinearLayout mLlTypeUse;
    @Bind(R.id.tv_expired) TextView mTvExpired;
    @Bind(R.id.tv_expired_num) TextView mTvExpiredNum;
    @Bind(R.id.ll_type_expired) LinearLayout mLlTypeExpired;
    @Bind(R.id.cvp) CustomViewPager mCvp;

    /**
     * Holds the pager's pages in index order; the adapter is built over this list, so its order
     * decides which tab shows which page.
     */
    private ArrayList<Fragment> mDataList = new ArrayList<>();
    private HomeViewPagerAdapter mAdapter;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_coupon_list;
    }

    public static CouponListFragment newInstance() {
        return new CouponListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so ButterKnife has already filled mCvp and the labels by the
        // time setUpViewComponent reads them.
        super.onActivityCreated(savedInstanceState);

        setUpViewComponent();
    }

    private void setUpViewComponent() {

        initFragList();

        mCvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This fires both for swipes and for tab taps, which go through setCurrentItem, so
                // label coloring lives only here and not in onClick.
                updateTopTap(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ll_type_all, R.id.ll_type_un_use, R.id.ll_type_use, R.id.ll_type_expired})
    @Instrumented
    void onClick(View v) {
        // Reports the click to the GrowingIO agent before the page switch.
        VdsAgent.onClick(this, v);

        switch (v.getId()) {

            case R.id.ll_type_all:
                mCvp.setCurrentItem(0);
                break;
            case R.id.ll_type_un_use:
                mCvp.setCurrentItem(1);
                break;
            case R.id.ll_type_use:
                mCvp.setCurrentItem(2);
                break;
            case R.id.ll_type_expired:
                mCvp.setCurrentItem(3);
                break;
        }
    }

    private void updateTopTap(int position) {

        // Example: position 2 colors mTvUse with app_main_color and the other three labels with
        // grey_text_color; count labels such as mTvUseNum are not recolored.
        mTvAll.setTextColor(position == 0 ?
                      getResources().getColor(R.color.app_main_color) :
                      getResources().getColor(R.color.grey_text_color));

        mTvUnUse.setTextColor(position == 1 ?
                      getResources().getColor(R.color.app_main_color) :
                      getResources().getColor(R.color.grey_text_color));

        mTvUse.setTextColor(position == 2 ?
                      getResources().getColor(R.color.app_main_color) :
                      getResources().getColor(R.color.grey_text_color));

        mTvExpired.setTextColor(position == 3 ?
                      getResources().getColor(R.color.app_main_color) :
                      getResources().getColor(R.color.grey_text_color));
    }

    /**
     * Clears mDataList and refills it, so it may be called again when the view is recreated. All
     * four pages are currently CouponListAllFragment instances.
     */
    private void initFragList() {

        mDataList.clear();

        mDataList.add(CouponListAllFragment.newInstance());
        mDataList.add(CouponListAllFragment.newInstance());
        mDataList.add(CouponListAllFragment.newInstance());
        mDataList.add(CouponListAllFragment.newInstance());

        // The child fragment manager keeps the page fragments nested under this fragment rather
        // than under the activity.
        mAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), mDataList);


        mCvp.setAdapter(mAdapter);
        mCvp.setCurrentItem(0);
        mCvp.setScrollable(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by the base class, so every bound id must be present in
        // it or binding fails.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so nothing may touch mCvp or the labels until
        // the next onCreateView binds again.
        ButterKnife.unbind(this);
    }
}
