/*
 * Hosts SelectSchoolFragment with the action bar hidden and forwards the "is_all_school_list"
 * flag.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.SelectSchoolFragment;

public class SelectSchoolActivity extends BaseAbsActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();
    }

    @Override
    protected Fragment getFragment() {
        // Unlike the other flags read in these activities, this one defaults to true when the
        // extra is absent.
        return SelectSchoolFragment.newInstance(getIntent().getBooleanExtra("is_all_school_list",true));
    }
}
