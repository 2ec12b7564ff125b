/*
 * Shows one teacher with the same toolbar styling as the other single-item screens. The title
 * becomes the "name" extra, and getFragment passes the Teacher parcelled under "data" to
 * TeacherSingleFragment.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.bean.Teacher;
import com.quavora.family.fragment.TeacherSingleFragment;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ViewUtils;

public class TeacherSingleActivity extends BaseAbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);

        // An empty name leaves the title unset here.
        if (StringUtils.notEmpty(getIntent().getStringExtra("name")))
            setTitle(getIntent().getStringExtra("name"));

    }

    @Override
    protected Fragment getFragment() {
        return TeacherSingleFragment.newInstance(
                ((Teacher) getIntent().getParcelableExtra("data")));
    }
}
