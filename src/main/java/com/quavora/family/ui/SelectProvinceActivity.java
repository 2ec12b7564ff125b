/*
 * Hosts SelectProvinceFragment with the "is_only_province" flag from the intent, under a black
 * toolbar title with mIvTopLine passed to ViewUtils.setViewsVisible.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.SelectProvinceFragment;
import com.quavora.family.util.ViewUtils;

public class SelectProvinceActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        // If the launching intent lacks the extra, the flag is false, so callers must set it
        // explicitly to get true.
        return SelectProvinceFragment.newInstance(getIntent().getBooleanExtra("is_only_province", false));
    }
}
