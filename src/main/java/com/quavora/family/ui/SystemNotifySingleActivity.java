/*
 * Opens a single system message. onCreate colours the toolbar title black and shows the top line.
 * getFragment hands the SystemMessage parcelled under "data" to SystemNotifySingleFragment.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.bean.SystemMessage;
import com.quavora.family.fragment.SystemNotifySingleFragment;
import com.quavora.family.util.ViewUtils;

public class SystemNotifySingleActivity extends BaseAbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);

    }

    @Override
    protected Fragment getFragment() {
        // A missing "data" extra reaches the fragment factory as null.
        return SystemNotifySingleFragment.newInstance(
                ((SystemMessage) getIntent().getParcelableExtra("data")));
    }
}
