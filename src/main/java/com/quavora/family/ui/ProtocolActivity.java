/*
 * Hosts ProtocolFragment and forwards the "rul" string and the "has_account" flag from the intent.
 * When the "data" extra is present, it becomes the toolbar title.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.ProtocolFragment;
import com.quavora.family.util.StringUtils;

public class ProtocolActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When StringUtils.notEmpty rejects the extra, setTitle is skipped and the current title
        // stays.
        if (StringUtils.notEmpty(getIntent().getStringExtra("data"))){
            setTitle(getIntent().getStringExtra("data"));
        }
    }

    @Override
    protected Fragment getFragment() {
        return ProtocolFragment.newInstance(getIntent().getStringExtra("rul")
                , getIntent().getBooleanExtra("has_account", false));
    }
}
