/*
 * Static confirmation screen that inflates frag_info_submit_success through BaseAbsFragment and
 * has no state, arguments or callbacks.
 */
package com.quavora.family.fragment;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;

public class InfoSubmitSuccessFragment extends BaseAbsFragment {

    public InfoSubmitSuccessFragment() {
        // Required empty public constructor
    }

    /**
     * The layout id the base class inflates for this screen.
     */
    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_info_submit_success;
    }

    public static InfoSubmitSuccessFragment newInstance() {
        InfoSubmitSuccessFragment fragment = new InfoSubmitSuccessFragment();
        return fragment;
    }
}
