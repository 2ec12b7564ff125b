/*
 * Passes a RecommendCourse from the launching intent to MyCourseDetailFragment, which sits in the
 * BaseAbsActivity frame with a black toolbar title and mIvTopLine passed to
 * ViewUtils.setViewsVisible.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.fragment.MyCourseDetailFragment;
import com.quavora.family.util.ViewUtils;

public class MyCourseDetailActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        // The RecommendCourse is read from the "data" extra. If the intent has no such extra,
        // getParcelableExtra yields null and newInstance receives null.
        return MyCourseDetailFragment.newInstance((RecommendCourse) getIntent().getParcelableExtra("data"));
    }
}
