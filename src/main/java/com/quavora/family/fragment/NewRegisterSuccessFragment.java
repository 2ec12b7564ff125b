/*
 * Shows the registration-success layout with one button that moves on to MyChildrenActivity. Views
 * are bound when created and unbound when destroyed, and the fragment keeps no other state.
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
import com.quavora.family.ui.MyChildrenActivity;
import com.quavora.family.util.Utils;

/**
 * 注册成功: the last step of registration. Going on opens the children list, where a logged-in
 * parent starts, as after logging in.
 */
public class NewRegisterSuccessFragment extends BaseAbsFragment {

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_new_register_success;
    }

    public static NewRegisterSuccessFragment newInstance() {
        return new NewRegisterSuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.tv_next)
    @Instrumented
    void onClick(View view) {
        // The click is passed to VdsAgent before it is handled.
        VdsAgent.onClick(this, view);
        // The next screen is started before the host activity finishes, so Back from the children
        // list does not return to this page.
        Utils.getInstance().startNewActivity(MyChildrenActivity.class);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
