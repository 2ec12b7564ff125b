/*
 * Shows orders on four pages of a CustomViewPager, one OrderListAllFragment per order status, with
 * a row of four tabs above. Tab clicks move the pager, and the pager's page-change listener
 * recolours the tabs, so both taps and swipes end in updateTopTap. The child pages are built in
 * onActivityCreated and given to HomeViewPagerAdapter on the child fragment manager.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.quavora.family.view.CustomViewPager;

import java.util.ArrayList;

/**
 * @Description : 订单列表，按订单状态分页：全部(0)、待支付(1)、已支付(2)、已取消(3)
 */
public class OrderListFragment extends BaseAbsFragment {

    @Bind(R.id.tv_all) TextView mTvAll;
    @Bind(R.id.tv_unpay) TextView mTvUnpay;
    @Bind(R.id.tv_payed) TextView mTvPayed;
    @Bind(R.id.tv_cancel) TextView mTvCancel;
    @Bind(R.id.cvp) CustomViewPager mCvp;

    /**
     * Holds the pager's pages in order; the index of each page is the status it was built with.
     */
    private ArrayList<Fragment> mDataList = new ArrayList<>();

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_order_list;
    }

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 页码即订单类型，传给接口
        for (int i = 0; i < 4; i++) {
            // Page i is built with status i, e.g. page 2 lists the paid orders.
            mDataList.add(OrderListAllFragment.newInstance(i));
        }
        mCvp.setAdapter(new HomeViewPagerAdapter(getChildFragmentManager(), mDataList));
        // A limit of 3 keeps the three other pages alive next to the shown one, so none of the
        // four is destroyed when switching.
        mCvp.setOffscreenPageLimit(3);
        // The listener is added after this call, so selecting page 0 here does not run
        // updateTopTap; the first tab colours come from the layout.
        mCvp.setCurrentItem(0);
        mCvp.setScrollable(true);
        mCvp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTopTap(position);
            }
        });
    }

    @OnClick({R.id.ll_type_all, R.id.ll_type_unpay, R.id.ll_type_payed, R.id.ll_type_cancel})
    @Instrumented
    void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Each tab maps to its page index, and the highlight is updated by the page-change
        // listener rather than here.
        switch (v.getId()) {
            case R.id.ll_type_all:
                mCvp.setCurrentItem(0);
                break;
            case R.id.ll_type_unpay:
                mCvp.setCurrentItem(1);
                break;
            case R.id.ll_type_payed:
                mCvp.setCurrentItem(2);
                break;
            case R.id.ll_type_cancel:
                mCvp.setCurrentItem(3);
                break;
        }
    }

    /**
     * 选中的页签为主色，其余为灰色
     */
    private void updateTopTap(int position) {
        // The array order must match the page order, because index i is compared with the selected
        // position.
        TextView[] tabs = {mTvAll, mTvUnpay, mTvPayed, mTvCancel};
        for (int i = 0; i < tabs.length; i++) {
            // E.g. position 1 colours mTvUnpay in the main colour and the other three tabs grey.
            tabs[i].setTextColor(ContextCompat.getColor(getActivity(), i == position ? R.color.app_main_color : R.color.grey_text_color));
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
        ButterKnife.unbind(this);
    }
}
