/*
 * Hosts ExamSingleFragment for one exam given by the name, year_id and course_id extras, with the
 * black-title toolbar style.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.ExamSingleFragment;
import com.quavora.family.util.ViewUtils;

/**
 * 考试详情
 */

public class ExamSingleActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
		ViewUtils.setViewsVisible(true, mIvTopLine);
	}

	@Override
	protected Fragment getFragment() {
		// Name is null when absent and both ids fall back to 0, so an intent carrying only a name
		// gives (name, 0, 0).
		return ExamSingleFragment.newInstance(getIntent().getStringExtra("name"),
				getIntent().getIntExtra("year_id", 0), getIntent().getIntExtra("course_id", 0));
	}
}
