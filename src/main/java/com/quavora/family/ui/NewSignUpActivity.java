/*
 * Opens NewSignUpFragment in a mode set by the boolean extras "is_sign_up" and "is_confirm_info".
 * The same flags pick the toolbar title and are passed on to the fragment.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.NewSignUpFragment;
import com.quavora.family.util.ViewUtils;

public class NewSignUpActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
        // is_sign_up is tested first, so when both flags are true the sign-up title wins. When
        // neither is set, no title is set here.
        if (getIntent().getBooleanExtra("is_sign_up", false)){
            setTitle("新生报名");
        }else if (getIntent().getBooleanExtra("is_confirm_info", false)){
            setTitle("新生报名信息确认");
        }
    }

    @Override
    protected Fragment getFragment() {
        return NewSignUpFragment.newInstance(getIntent().getBooleanExtra("is_sign_up", false),
            getIntent().getBooleanExtra("is_confirm_info", false));
    }
}
