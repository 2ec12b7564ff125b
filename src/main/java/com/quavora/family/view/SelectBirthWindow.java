/*
 * Bottom sheet popup holding a WheelMain date picker. Cancel closes it; OK posts a
 * SelectBirthParam carrying wheelMain.getTime() on the default EventBus and then closes. While the
 * popup is shown the host Activity window is dimmed to half opacity, and the dismiss listener
 * restores full opacity on every close path.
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
import com.quavora.family.param.SelectBirthParam;
import com.quavora.family.view.datepick.WheelMain;

import org.simple.eventbus.EventBus;

public class SelectBirthWindow extends PopupWindow implements View.OnClickListener {

    private Activity context;
    private View view;
    /**
     * Owns the wheel views inside the inflated layout; OK reads the chosen time from it.
     */
    private WheelMain wheelMain;

    public SelectBirthWindow(Activity context,boolean hasTime) {
        super();
        this.context = context;
        View view = View.inflate(context, R.layout.timepicker, null);
        // hasTime only reaches WheelMain; this window does not read it.
        wheelMain = new WheelMain(view, hasTime);
        wheelMain.initDateTimePicker(1990, 0, 0);
        initViews(view);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Dimming starts in showPopWindow; the dismiss listener sets alpha back to 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Sets the host window to full opacity at construction, so building the popup dims
        // nothing.
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        //设置软键盘 窗口自己调节
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.pw_share_anim_style);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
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
        // Alpha drops to 0.5 before the toggle check, so the closing branch sets it too; the
        // dismiss listener then restores 1 and the window ends undimmed.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        if (!this.isShowing()) {
            VdsAgent.showAtLocation(this, view,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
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
                // The time is read from the wheels when OK is tapped, before dismiss, so it
                // matches the user's last selection.
                SelectBirthParam param = new SelectBirthParam();
                param.birthday = wheelMain.getTime();
                EventBus.getDefault().post(param);
                dismiss();
                break;
        }
    }
}
