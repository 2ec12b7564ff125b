/*
 * Hosts NewRegisterSuccessFragment. Unlike the screens around it, onCreate only calls super and
 * leaves the toolbar title colour and mIvTopLine untouched.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.NewRegisterSuccessFragment;

public class RegisterSuccessActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getFragment() {
        return NewRegisterSuccessFragment.newInstance();
    }
}
