/*
 * Offers two buttons that open the login and registration screens. It stays registered with
 * EventBus from onCreate to onDestroy, so either success event finishes it. Both subscribers
 * ignore the event's content and only call finish.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.param.LoginSuccessParam;
import com.quavora.family.param.RegisterSuccessParam;
import com.quavora.family.util.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 登录注册入口: the first screen of a user who is not logged in. It closes once a log in or a
 * registration succeeds.
 */
public class LoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_register})
    @Instrumented
    void onClick(View view) {
        // Passes the click to the GrowingIO agent before the switch.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_login:
                Utils.getInstance().startNewActivity(LoginActivity.class);
                break;
            case R.id.tv_register:
                Utils.getInstance().startNewActivity(RegisterActivity.class);
                break;
        }
    }

    @Subscriber
    void loginSuccess(LoginSuccessParam param) {
        finish();
    }

    @Subscriber
    void registerSuccess(RegisterSuccessParam param) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so a destroyed instance stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
