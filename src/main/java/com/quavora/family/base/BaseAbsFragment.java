/*
 * Inflates the subclass's layout as the fragment's view without attaching it, since the fragment
 * manager adds it to the container itself.
 */
package com.quavora.family.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavora.family.util.SharedPreferencesUtils;

/**
 * A fragment whose view is the layout of getFragmentResourceId().
 */
public abstract class BaseAbsFragment extends Fragment {

    /**
     * Fetched when the fragment object is constructed, before any lifecycle call.
     */
    protected SharedPreferencesUtils mSharedPreferencesHelper = SharedPreferencesUtils.getInstance();

    protected abstract int getFragmentResourceId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getFragmentResourceId(), container, false);
    }
}
