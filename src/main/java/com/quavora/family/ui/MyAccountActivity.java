/*
 * Hosts MyAccountFragment with no arguments; onCreate only turns the inherited toolbar title black
 * and shows the top line.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.MyAccountFragment;
import com.quavora.family.util.ViewUtils;

/**
 * 我的账户
 */

public class MyAccountActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Styling comes after super.onCreate, which Android requires first.
		mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
		ViewUtils.setViewsVisible(true, mIvTopLine);
	}

	@Override
	protected Fragment getFragment() {
		return MyAccountFragment.newInstance();
	}

}
