/*
 * Binds its two buttons and registers with EventBus in onCreateView, and undoes both in
 * onDestroyView. A tap on log out goes through onExit's dialog. Only the confirm button clears the
 * session, starts LoadingActivity, posts the event and finishes the host, in that order; cancel
 * just dismisses the dialog. modifyPswd closes the host when a ModifyPasswdParam event arrives
 * while the view exists.
 */
package com.quavora.family.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.param.LoginOutParam;
import com.quavora.family.param.ModifyPasswdParam;
import com.quavora.family.ui.LoadingActivity;
import com.quavora.family.ui.ModifyPassActivity;
import com.quavora.family.util.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 设置: change the password, or log out. Logging out asks first, then clears the stored session,
 * opens LoadingActivity and posts LoginOutParam. The screen also closes once the password has
 * been changed, since the user logs in again.
 */
public class SettingsFragment extends BaseAbsFragment {

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_settings;
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @OnClick({R.id.tv_modify_pass, R.id.tv_login_out})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_modify_pass:
                Utils.getInstance().startNewActivity(ModifyPassActivity.class);
                break;
            case R.id.tv_login_out:
                onExit();
                break;
        }
    }

    private void onExit() {
        // Confirm sits on the negative button and cancel on the neutral one, so the dialog's
        // button roles differ from the usual positive/negative pair.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.exit)
                .setMessage(R.string.ask_confirm_back)
                .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Runs first, so the stored session is already empty when LoadingActivity
                        // starts and the log-out event goes out.
                        clearSpData();
                        dialog.dismiss();
                        Utils.getInstance().startNewActivity(LoadingActivity.class);
                        EventBus.getDefault().post(new LoginOutParam());
                        // The fragment may have lost its activity by the time the button is
                        // pressed, so getActivity is checked.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                })
                .setNeutralButton(R.string.dl_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Overwrites fourteen session keys with empty values rather than removing them, using the
     * helper that comes from the base class.
     */
    private void clearSpData() {
        // The same keys the other log-outs reset: ints to 0, strings to empty.
        mSharedPreferencesHelper.putInt("token", 0);
        mSharedPreferencesHelper.putString("hxUserName", "");
        mSharedPreferencesHelper.putString("hxPassword", "");
        mSharedPreferencesHelper.putString("userAvatar", "");
        mSharedPreferencesHelper.putString("phone", "");
        mSharedPreferencesHelper.putString("userName", "");
        mSharedPreferencesHelper.putInt("userGender", 0);
        mSharedPreferencesHelper.putString("userHeadImage", "");
        mSharedPreferencesHelper.putInt("studentId", 0);
        mSharedPreferencesHelper.putInt("classId", 0);
        mSharedPreferencesHelper.putInt("schoolId", 0);
        mSharedPreferencesHelper.putString("studentImage", "");
        mSharedPreferencesHelper.putString("studentName", "");
        mSharedPreferencesHelper.putString("className", "");
    }

    @Subscriber
    void modifyPswd(ModifyPasswdParam param) {
        // Only finishes while attached; the subscription lasts from onCreateView to onDestroyView.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistered together with the view, so no event reaches a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
