/*
 * A full-width popup whose three text views all report to one click handler. Either add choice
 * becomes an AddChildrenParam posted on the default EventBus, and every click then closes the
 * window. The popup is focusable and touchable outside and has a white background, so a tap
 * elsewhere dismisses it.
 */
package com.quavora.family.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.param.AddChildrenParam;

import org.simple.eventbus.EventBus;

/**
 * 添加孩子: a bottom popup that asks how the child is added. New-student sign-up posts
 * AddChildrenParam type 0, in-school registration type 1; cancel only closes.
 */
public class AddChildrenWindow extends PopupWindow implements View.OnClickListener {

    public AddChildrenWindow(Activity context) {
        super(context);
        View view = View.inflate(context, R.layout.pop_add_children, null);
        view.findViewById(R.id.tv_sign_up).setOnClickListener(this);
        view.findViewById(R.id.tv_register).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pw_share_anim_style);
    }

    /**
     * Shows the popup at the bottom of the anchor's window; a second call while showing closes it.
     */
    public void showPopWindow(View view) {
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
        // Anything but tv_cancel counts as a choice, and anything but tv_sign_up maps to type 1,
        // which here can only be tv_register.
        if (v.getId() != R.id.tv_cancel) {
            AddChildrenParam param = new AddChildrenParam();
            param.type = v.getId() == R.id.tv_sign_up ? 0 : 1;
            // Subscribers get the choice through the default EventBus, so this window holds no
            // reference to whoever listens.
            EventBus.getDefault().post(param);
        }
        // Dismissal comes after posting, for cancel and both choices alike.
        dismiss();
    }
}
