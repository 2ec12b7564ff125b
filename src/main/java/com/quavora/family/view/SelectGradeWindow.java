/*
 * Builds a bottom-anchored popup with a grade wheel filled from the caller's list, plus cancel and
 * confirm buttons. The constructor inflates the layout, hands it to WheelGrade, wires the buttons
 * and dims the host activity. The dismiss listener restores full opacity. showPopWindow acts as a
 * toggle: it shows the popup when hidden and dismisses it when already visible. Confirm posts the
 * wheel's selected position on the default EventBus and closes the popup.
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
import com.quavora.family.bean.GradeInfo;
import com.quavora.family.param.SelectGradeParam;
import com.quavora.family.view.datepick.WheelGrade;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SelectGradeWindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private View view;
    private WheelGrade wheelGrade;

    public SelectGradeWindow(final Activity context, ArrayList<GradeInfo> dataList) {
        this.context = context;

        View view = View.inflate(context, R.layout.wheel_nation_picker, null);
        wheelGrade = new WheelGrade(view);
        // The caller's list is loaded into the wheel here. Only the index chosen from it is
        // reported later, not the GradeInfo object itself.
        wheelGrade.initDatas(dataList);
        initViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        final WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);

        // A non-null background, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key close it, and that fires the listener below.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setAnimationStyle(R.style.pw_share_anim_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the activity window's alpha to 1, so the dim set in the constructor and
                // in showPopWindow is undone whenever the popup closes.
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    private void initViews(View view) {
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView mTvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);

        // The same layout is inflated by the nation picker, so the title is set here in code.
        mTvTitle.setText("年级");

        mTvCancel.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
    }

    public void showPopWindow(View view) {
        this.view = view;
        // Alpha is set before the visibility check. On a call while the popup is showing, it drops
        // to 0.5 and then the dismiss listener brings it straight back to 1.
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
                SelectGradeParam param = new SelectGradeParam();
                param.position = wheelGrade.getPosition();
                EventBus.getDefault().post(param);
                dismiss();
                break;
        }
    }
}
