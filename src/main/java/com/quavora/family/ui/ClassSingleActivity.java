/*
 * Opens ClassSingleFragment for one teacher id and course id taken from the intent, with the
 * black-titled toolbar style used by most of these activities.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.ClassSingleFragment;
import com.quavora.family.util.ViewUtils;

/**
 * 课程详情
 */

public class ClassSingleActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
		ViewUtils.setViewsVisible(true, mIvTopLine);
	}

	@Override
	protected Fragment getFragment() {
		// Both ids default to 0 when their extras are missing; for example, an intent with only
		// course_id 7 gives teacher 0 and course 7.
		return ClassSingleFragment.newInstance(getIntent().getIntExtra("teacher_id", 0),getIntent().getIntExtra("course_id",0));
	}
}
