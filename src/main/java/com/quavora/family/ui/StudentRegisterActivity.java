/*
 * Hosts the student registration screen in the base activity's single-fragment frame. onCreate
 * colours the toolbar title black, shows the top line and picks a title from two intent flags.
 * getFragment passes the same flags, plus the StudentInfo parcelled under "data", to
 * StudentRegisterFragment.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.bean.StudentInfo;
import com.quavora.family.fragment.StudentRegisterFragment;
import com.quavora.family.util.ViewUtils;

public class StudentRegisterActivity extends BaseAbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);

        // If both flags are set, is_sign_up wins. If neither is set, no title is set here.
        if (getIntent().getBooleanExtra("is_sign_up", false))
            setTitle("在校学生注册");
        else if (getIntent().getBooleanExtra("is_confirm_info", false))
            setTitle("在校学生注册信息确认");

    }

    @Override
    protected Fragment getFragment() {
        return StudentRegisterFragment.newInstance(
                getIntent().getBooleanExtra("is_sign_up", false),
                getIntent().getBooleanExtra("is_confirm_info", false),
                ((StudentInfo) getIntent().getParcelableExtra("data")));
    }
}
