/*
 * Hosts SelectAreaFragment with two strings and a string array from the intent, under a black
 * title with mIvTopLine passed to ViewUtils.setViewsVisible.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.SelectAreaFragment;
import com.quavora.family.util.ViewUtils;

public class SelectAreaActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        // Keys are case-sensitive: "PROVINCE" is upper case while "city" is lower case. Any
        // missing extra arrives as null.
        return SelectAreaFragment.newInstance(getIntent().getStringExtra("PROVINCE"),
                getIntent().getStringExtra("city"), getIntent().getStringArrayExtra("data"));
    }
}
