/*
 * Hosts SelectCityFragment with two SerializableMap objects and a "data" string taken from the
 * intent, under a black title with mIvTopLine passed to ViewUtils.setViewsVisible.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.bean.SerializableMap;
import com.quavora.family.fragment.SelectCityFragment;
import com.quavora.family.util.ViewUtils;

public class SelectCityActivity extends BaseAbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        // Both maps are fetched with getParcelableExtra under "city_map" and "area_map" and cast
        // to SerializableMap. An absent extra becomes null.
        return SelectCityFragment.newInstance((SerializableMap)getIntent().getParcelableExtra("city_map")
                , (SerializableMap)getIntent().getParcelableExtra("area_map"), getIntent().getStringExtra("data"));
    }
}
