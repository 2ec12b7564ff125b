/*
 * Hosts DynamicListFragment with no arguments, leaving the toolbar as the base activity sets it.
 */
package com.quavora.family.ui;

import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.DynamicListFragment;

/**
 * 校园动态
 */

public class DynamicListActivity extends BaseAbsActivity {

	@Override
	protected Fragment getFragment() {
		return DynamicListFragment.newInstance();
	}
}
