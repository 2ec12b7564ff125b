/*
 * Hosts SearchResultFragment with the action bar hidden and passes an int "type" and a "data"
 * string from the intent.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.SearchResultFragment;

public class SearchResultActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();
    }

    @Override
    protected Fragment getFragment() {
        // An absent "type" extra arrives as -1 rather than 0.
        return SearchResultFragment.newInstance(getIntent().getIntExtra("type", -1), getIntent().getStringExtra("data"));
    }

}
