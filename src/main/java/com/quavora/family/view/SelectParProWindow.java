/*
 * Presents a string wheel whose contents are tied to an integer type. On confirm it posts the
 * selected string, tagged with that type, on the default EventBus. The constructor passes the type
 * both to WheelProfesParent and to mType, wires cancel and confirm, and dims the host activity
 * until a dismissal restores it. showPopWindow shows the popup bottom-centred over the anchor's
 * window, or dismisses it if it is already showing.
 */
package com.quavora.family.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.param.SelectStringParam;
import com.quavora.family.view.datepick.WheelProfesParent;

import org.simple.eventbus.EventBus;

public class SelectParProWindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private View view;
    private WheelProfesParent wheelParPre;
    /**
     * Kept so the confirm event carries the same type the wheel was built with, which lets a
     * subscriber tell which kind of list the string came from.
     */
    private int mType;

    public SelectParProWindow(final Activity context, int type) {
        this.context = context;

        View view = View.inflate(context, R.layout.wheel_string_picker, null);
        // The type is handed to the wheel once, at construction; this class offers no way to
        // change it afterwards.
        wheelParPre = new WheelProfesParent(view,type);
        mType = type;
        initViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        final WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);

        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setAnimationStyle(R.style.pw_share_anim_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity after any dismissal, including those triggered by confirm
                // and cancel.
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    private void initViews(View view) {
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView mTvOk = (TextView) view.findViewById(R.id.tv_ok);
        mTvCancel.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
    }

    public void showPopWindow(View view) {
        this.view = view;
        final WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        if (!isShowing()) {
            VdsAgent.showAtLocation(this, view, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                SelectStringParam param = new SelectStringParam();
                // Both fields are filled from this instance before posting. The string is whatever
                // the wheel holds when confirm is pressed.
                param.type = mType;
                param.string = wheelParPre.getString();
                EventBus.getDefault().post(param);
                dismiss();
                break;
        }
    }
}
