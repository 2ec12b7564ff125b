/*
 * Binds a single name field, fills it from the arguments and hands the confirmed name to other
 * screens over the default EventBus instead of returning an activity result. Views are bound in
 * onCreateView and unbound in onDestroyView, so mEtName can only be used between those two calls.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.param.NameParam;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 录入姓名: the name passed in "data" is shown for editing. Confirming posts the typed name as a
 * NameParam and closes the screen; an empty name only shows a message.
 */
public class InputNameFragment extends BaseAbsFragment {

    @Bind(R.id.et_name)
    EditText mEtName;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_input_name;
    }

    /**
     * The name is stored under "data", the key onActivityCreated reads back; a null name leaves
     * the field empty.
     */
    public static InputNameFragment newInstance(String name) {
        InputNameFragment fragment = new InputNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, so they are checked
        // for null first.
        String name = getArguments() != null ? getArguments().getString("data") : null;
        if (StringUtils.notEmpty(name)) {
            mEtName.setText(name);
            // Puts the cursor after the last character, e.g. at index 4 for a four-letter name, so
            // typing appends.
            mEtName.setSelection(name.length());
        }
    }

    @OnClick(R.id.tv_confirm)
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Trimmed so that a name made only of blanks is treated as empty.
        String name = mEtName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.getInstance().showInfo(mEtName, "请输入姓名~");
            // Focus goes back to the field so the user can type at once.
            mEtName.requestFocus();
            return;
        }
        NameParam param = new NameParam();
        param.name = name;
        // The event is posted before finish, so NameParam subscribers get the name while this
        // screen closes.
        EventBus.getDefault().post(param);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
