/*
 * Shows MessageNotifyFragment for the "type" extra and picks the title and child-picture
 * visibility from the same value: CLASS and SCHOOL show the stored student image, SYSTEM hides the
 * view.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.MessageNotifyFragment;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.SharedPreferencesUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ViewUtils;

/**
 * 通知列表
 */

public class MessageNotifyActivity extends BaseAbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String type = getIntent().getStringExtra("type");
		// Constant-first equals is null-safe: a missing or unknown type sets no title and leaves
		// the picture view as it was.
		if ("CLASS".equals(type)) {
			setTitle(R.string.message_class);
			showChildPic();
		} else if ("SCHOOL".equals(type)) {
			setTitle(R.string.message_school);
			showChildPic();
		} else if ("SYSTEM".equals(type)) {
			setTitle(R.string.message_system);
			ViewUtils.setViewsGone(true, mIvChildPic);
		}
	}

	private void showChildPic() {
		// Made visible even when no image is stored; Glide loads only for a non-empty value.
		ViewUtils.setViewsVisible(true, mIvChildPic);
		String studentImage = SharedPreferencesUtils.getInstance().getString("studentImage");
		if (StringUtils.notEmpty(studentImage)) {
			Glide.with(this).load(MaterialUrlUtil.getImageUrl240(studentImage)).into(mIvChildPic);
		}
	}

	@Override
	protected Fragment getFragment() {
		// The same "type" string goes to the fragment unfiltered, so an unknown type still reaches
		// it.
		return MessageNotifyFragment.newInstance(getIntent().getStringExtra("type"));
	}
}
