/*
 * Hosts LoginFragment with no arguments; onCreate gives the inherited toolbar a black title and
 * shows its top line.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.LoginFragment;
import com.quavora.family.util.ViewUtils;

/**
 * 登录
 */

public class LoginActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires this call before the activity's own setup, so the styling below follows
		// it.
		super.onCreate(savedInstanceState);

		mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
		ViewUtils.setViewsVisible(true, mIvTopLine);
	}

	@Override
	protected Fragment getFragment() {
		return LoginFragment.newInstance();
	}
}
