/*
 * Hosts GuideFragment with the inherited action bar hidden after super.onCreate.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.GuideFragment;

/**
 * 引导页
 */

public class GuideActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hidden here, where most of these activities restyle the toolbar instead.
		mActionBar.hide();
	}

	@Override
	protected Fragment getFragment() {
		return GuideFragment.newInstance();
	}
}
