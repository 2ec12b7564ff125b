/*
 * Shows PicturesFragment with the action bar hidden and mToolbar passed to ViewUtils.setViewsGone,
 * and forwards a Materials list and an int id from the intent.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.bean.Materials;
import com.quavora.family.fragment.PicturesFragment;
import com.quavora.family.util.ViewUtils;

import java.util.ArrayList;

public class PicturesActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();
        ViewUtils.setViewsGone(true, mToolbar);
    }

    @Override
    protected Fragment getFragment() {
        ArrayList<Materials> listData = getIntent().getParcelableArrayListExtra("data");
        // An absent "id" extra becomes 0, and an absent "data" list becomes null.
        return PicturesFragment.newInstance(listData, getIntent().getIntExtra("id", 0));
    }
}
