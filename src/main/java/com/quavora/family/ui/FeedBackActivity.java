/*
 * Hosts FeedBackFragment with no arguments and does no toolbar styling of its own.
 */
package com.quavora.family.ui;

import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.FeedBackFragment;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseAbsActivity {

	@Override
	protected Fragment getFragment() {
		return FeedBackFragment.newInstance();
	}

}
