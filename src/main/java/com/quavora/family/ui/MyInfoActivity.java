/*
 * Hosts MyInfoFragment in the BaseAbsActivity frame, with the toolbar title coloured from
 * R.color.black and mIvTopLine passed to ViewUtils.setViewsVisible.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.MyInfoFragment;
import com.quavora.family.util.ViewUtils;

public class MyInfoActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ContextCompat.getColor resolves the resource to a colour int and also works on API
        // levels that lack Context.getColor.
        mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        return MyInfoFragment.newInstance();
    }
}
