/*
 * Bottom sheet popup with a WheelClass picker filled from the given ClassInfo list and titled 班级.
 * Cancel closes it; OK posts a SelectClassParam with the wheel's selected position on the default
 * EventBus and then closes. The host Activity window is dimmed to half opacity in the constructor
 * and again on show, and the dismiss listener sets it back to full opacity.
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
import com.quavora.family.bean.ClassInfo;
import com.quavora.family.param.SelectClassParam;
import com.quavora.family.view.datepick.WheelClass;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SelectClassWindow extends PopupWindow implements View.OnClickListener {

    private Activity context;
    private View view;
    /**
     * Holds the wheel built on the inflated layout; OK reads its position.
     */
    private WheelClass wheelClass;

    public SelectClassWindow(Activity context,ArrayList<ClassInfo> dataList) {
        super();
        this.context = context;
        View view = View.inflate(context, R.layout.wheel_nation_picker, null);
        wheelClass = new WheelClass(view);
        // dataList goes straight to the wheel, and this window keeps no reference to it.
        wheelClass.initDatas(dataList);
        initViews(view);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Dimming starts at construction, not only on show, so the host Activity appears dimmed
        // from the moment this window is created until a dismiss runs the listener below.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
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
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvTitle.setText("班级");
        mTvCancel.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
    }

    public void showPopWindow(View view) {
        this.view = view;
        // Alpha is set before the toggle check, so a call while the popup is showing first dims,
        // then dismisses, and the listener leaves the window at alpha 1.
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
                SelectClassParam param = new SelectClassParam();
                // Only the wheel's position is posted, not a ClassInfo object.
                param.position = wheelClass.getPosition();
                EventBus.getDefault().post(param);
                dismiss();
                break;
        }
    }
}
