/*
 * A fragment that only inflates frag_coupon_list_all; it loads no data and has no view logic of
 * its own.
 */
package com.quavora.family.fragment;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;

/**
 * @Description : 优惠券列表的一页。没有优惠券的接口，所以每页只显示“暂无优惠券”。
 */
public class CouponListAllFragment extends BaseAbsFragment {

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_coupon_list_all;
    }

    public static CouponListAllFragment newInstance() {
        return new CouponListAllFragment();
    }
}
