/*
 * Hosts MyChildrenFragment and reads the "is_from_mine" flag twice: once to drop the up button
 * when it is false, and once as the fragment's second argument next to register_type.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.MyChildrenFragment;

/**
 * 我的孩子
 */

public class MyChildrenActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "is_from_mine" counts as false, here as below: no up button.
		if (!getIntent().getBooleanExtra("is_from_mine", false)) {
			mActionBar.setDisplayHomeAsUpEnabled(false);
		}
	}

	@Override
	protected Fragment getFragment() {
		// register_type falls back to -1 when missing; for example, an intent with no extras gives
		// (-1, false).
		return MyChildrenFragment.newInstance(getIntent().getIntExtra("register_type", -1)
				, getIntent().getBooleanExtra("is_from_mine", false));
	}
}
