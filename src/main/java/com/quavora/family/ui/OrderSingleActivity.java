/*
 * Shows OrderSingleFragment for one ThCourseOrder taken from the launching intent, inside the
 * BaseAbsActivity frame with a black title and mIvTopLine passed to ViewUtils.setViewsVisible.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.bean.ThCourseOrder;
import com.quavora.family.fragment.OrderSingleFragment;
import com.quavora.family.util.ViewUtils;

public class OrderSingleActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine); }

    @Override
    protected Fragment getFragment() {
        // Callers must put the order under the key "data". Without that extra the fragment gets
        // null.
        return OrderSingleFragment.newInstance((ThCourseOrder)getIntent().getParcelableExtra("data"));
    }
}
