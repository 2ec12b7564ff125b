/*
 * Hosts a MyClassesFragment inside the shared BaseAbsActivity frame, colours the inherited toolbar
 * title with the black colour resource and passes mIvTopLine to ViewUtils.setViewsVisible.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.MyClassesFragment;
import com.quavora.family.util.ViewUtils;

public class MyClassesActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires every onCreate override to call through to super, and the toolbar
        // changes come after that call.
        super.onCreate(savedInstanceState);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);

    }

    @Override
    protected Fragment getFragment() {
        return MyClassesFragment.newInstance();
    }
}
