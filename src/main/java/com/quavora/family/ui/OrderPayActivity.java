/*
 * Passes the ThCourseOrder in the intent's "data" extra to OrderPayFragment and shows it under a
 * black toolbar title, with mIvTopLine given to ViewUtils.setViewsVisible.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.bean.ThCourseOrder;
import com.quavora.family.fragment.OrderPayFragment;
import com.quavora.family.util.ViewUtils;

public class OrderPayActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        // The cast expects a ThCourseOrder. A missing extra reaches the fragment as null.
        return OrderPayFragment.newInstance((ThCourseOrder)getIntent().getParcelableExtra("data"));
    }
}
