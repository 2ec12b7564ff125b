/*
 * Shows the payment-success layout with one button that opens the order list. The fragment keeps
 * no state; views are bound in onCreateView and unbound in onDestroyView.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.ui.OrderListActivity;
import com.quavora.family.util.Utils;

/**
 * 报名成功：订单已付款，可去我的订单查看
 */
public class OrderClassSuccessFragment extends BaseAbsFragment {

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_order_class_success;
    }

    public static OrderClassSuccessFragment newInstance() {
        return new OrderClassSuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_look_order)
    @Instrumented
    void onClick(View v) {
        // The click is passed to VdsAgent before it is handled.
        VdsAgent.onClick(this, v);
        //查看订单
        Utils.getInstance().startNewActivity(OrderListActivity.class);
        // Finishing the host after starting the order list keeps Back from returning to this
        // success page.
        getActivity().finish();
    }
}
