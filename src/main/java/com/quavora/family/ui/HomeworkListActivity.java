/*
 * Hosts HomeworkListFragment and, during onCreate, shows the stored student picture in the
 * inherited child-picture view.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.HomeworkListFragment;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.SharedPreferencesUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ViewUtils;

/**
 * 作业列表
 */

public class HomeworkListActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showChildPic();
	}

	private void showChildPic() {
		// The view is made visible even when no image is stored; in that case nothing is loaded
		// into it.
		ViewUtils.setViewsVisible(true, mIvChildPic);
		String studentImage = SharedPreferencesUtils.getInstance().getString("studentImage");
		if (StringUtils.notEmpty(studentImage)) {
			// Glide.with(this) ties the load to this activity's lifecycle, so the request stops
			// when the activity is destroyed.
			Glide.with(this).load(MaterialUrlUtil.getImageUrl240(studentImage)).into(mIvChildPic);
		}
	}

	@Override
	protected Fragment getFragment() {
		return HomeworkListFragment.newInstance();
	}
}
