/*
 * Hosts SettingsFragment. With no onCreate override, the toolbar keeps whatever BaseAbsActivity
 * sets up.
 */
package com.quavora.family.ui;

import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.SettingsFragment;

public class SettingsActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return SettingsFragment.newInstance();
    }
}
