/*
 * Full-screen popup drawn over the R.color.black_alpha background. It closes when its close icon
 * is tapped, on back press because it is focusable, or when showPopWindow is called while it is
 * showing.
 */
package com.quavora.family.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;

/**
 * 春节拜年
 */
public class HappyYearWindow extends PopupWindow implements View.OnClickListener {

    private Activity context;

    public HappyYearWindow(Activity context) {
        super();
        this.context = context;
        View view = View.inflate(context, R.layout.pop_happy_new_year, null);
        initViews(view);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions are MATCH_PARENT, so the coloured background covers the whole window
        // behind the content.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,R.color.black_alpha)));
        this.setOutsideTouchable(true);
        //设置软键盘 窗口自己调节
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initViews(View view) {
        ImageView mIvClose = (ImageView) view.findViewById(R.id.iv_close_pop);
        mIvClose.setOnClickListener(this);
    }

    /**
     * Works as a toggle: when hidden, the popup is shown centred in the anchor's window with no
     * offset; when already showing, it is dismissed.
     */
    public void showPopWindow(View view) {
        if (!this.isShowing()) {
            VdsAgent.showAtLocation(this, view,
                    Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the close icon has this window as its click listener, so this single case is the
        // only one reached.
        switch (v.getId()) {
            case R.id.iv_close_pop:
                dismiss();
                break;
        }
    }
}
