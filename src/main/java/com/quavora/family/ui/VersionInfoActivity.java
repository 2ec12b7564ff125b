/*
 * Shows version information by giving the base activity a new VersionInfoFragment with no
 * arguments.
 */
package com.quavora.family.ui;

import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.VersionInfoFragment;

public class VersionInfoActivity extends BaseAbsActivity {

    @Override
    protected Fragment getFragment() {
        return VersionInfoFragment.newInstance();
    }
}
