/*
 * Hosts DynamicListAllFragment with the fixed "MINE" argument, so it reads no intent extras and
 * keeps the default toolbar.
 */
package com.quavora.family.ui;

import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.DynamicListAllFragment;

/**
 * 我的动态
 */

public class MineDynamicActivity extends BaseAbsActivity {

	@Override
	protected Fragment getFragment() {
		return DynamicListAllFragment.newInstance("MINE");
	}
}
