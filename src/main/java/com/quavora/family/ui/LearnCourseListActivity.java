/*
 * Hosts LearnCourseListFragment for the "name" and "year_id" extras and uses the same name as the
 * activity title.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.LearnCourseListFragment;
import com.quavora.family.util.ViewUtils;

/**
 * 精品课程列表
 */

public class LearnCourseListActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
		ViewUtils.setViewsVisible(true, mIvTopLine);
		// The same "name" extra sets this title and is also passed to the fragment, so both always
		// show one value.
		setTitle(getIntent().getStringExtra("name"));
	}

	@Override
	protected Fragment getFragment() {
		return LearnCourseListFragment.newInstance(getIntent().getStringExtra("name"), getIntent().getIntExtra("year_id", 0));
	}
}
