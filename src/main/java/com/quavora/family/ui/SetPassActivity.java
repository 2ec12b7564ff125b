/*
 * Hosts SetPassFragment with a "phone" string and a "data" string from the intent, under a black
 * title with mIvTopLine passed to ViewUtils.setViewsVisible.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.SetPassFragment;
import com.quavora.family.util.ViewUtils;

public class SetPassActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        // Each string arrives as null when its extra is missing. The phone is passed first, then
        // data.
        return SetPassFragment.newInstance(getIntent().getStringExtra("phone"), getIntent().getStringExtra("data"));
    }
}
