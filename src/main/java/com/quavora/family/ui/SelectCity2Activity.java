/*
 * Hosts SelectCity2Fragment with an "is_cancel" flag from the intent, which defaults to false.
 * onCreate tints the title black and works on mIvTopLine.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.SelectCity2Fragment;
import com.quavora.family.util.ViewUtils;

public class SelectCity2Activity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets mIvTopLine to View.VISIBLE directly, and the ViewUtils call below then also
        // receives it.
        mIvTopLine.setVisibility(View.VISIBLE);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        return SelectCity2Fragment.newInstance(getIntent().getBooleanExtra("is_cancel", false));
    }
}
