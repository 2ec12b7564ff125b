/*
 * Shows ClassOrderConfirmFragment built from the Parcelable "data" extra, after giving the
 * inherited toolbar a black title and showing its top line.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.ClassOrderConfirmFragment;
import com.quavora.family.util.ViewUtils;

/**
 * 确认订单
 */

public class ClassOrderConfirmActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate comes first, as Android requires; the inherited toolbar views are only
		// touched after it.
		super.onCreate(savedInstanceState);

		mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
		ViewUtils.setViewsVisible(true, mIvTopLine);
	}

	@Override
	protected Fragment getFragment() {
		// A missing "data" extra is passed on as null.
		return ClassOrderConfirmFragment.newInstance(getIntent().getParcelableExtra("data"));
	}
}
