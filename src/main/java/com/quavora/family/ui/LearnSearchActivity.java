/*
 * Hosts LearnSearchFragment with the inherited action bar hidden, passing it no arguments.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.LearnSearchFragment;

/**
 * 课程搜索
 */

public class LearnSearchActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hidden once super.onCreate has run, since Android requires that call first.
		mActionBar.hide();
	}

	@Override
	protected Fragment getFragment() {
		return LearnSearchFragment.newInstance();
	}
}
