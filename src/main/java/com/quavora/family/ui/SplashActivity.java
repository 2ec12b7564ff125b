/*
 * Shows SplashFragment with the action bar hidden, and back presses are swallowed.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.SplashFragment;

public class SplashActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();

    }

    @Override
    protected Fragment getFragment() {
        return SplashFragment.newInstance();
    }

    /**
     * super.onBackPressed is not called, so the default back handling, which finishes the
     * activity, never runs.
     */
    @Override
    public void onBackPressed() {
        // Back is ignored while the splash screen is shown
    }
}
