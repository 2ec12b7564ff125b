/*
 * Small popup with a scale animation that offers three search categories. Choosing one posts a
 * SearchCategoryParam on the default EventBus with a numeric id, a display name and the isResult
 * flag given at construction, then closes the popup. showPopWindow places it at absolute offsets
 * derived from the anchor's vertical position, or closes it when it is already showing.
 */
package com.quavora.family.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.param.SearchCategoryParam;
import com.quavora.family.util.Utils;

import org.simple.eventbus.EventBus;

/**
 * 首页搜索类别选择
 */
public class SearchCategoryWindow extends PopupWindow implements View.OnClickListener {

    private Activity context;
    /**
     * Copied unchanged into every posted param and not otherwise read here.
     */
    private boolean mIsResult;

    public SearchCategoryWindow(Activity context, boolean isResult) {
        super(context);
        this.context = context;
        mIsResult = isResult;
        View view = View.inflate(context, R.layout.window_search_category, null);
        initViews(view);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.pw_share_anim_style_scale);
    }

    private void initViews(View view) {
        LinearLayout llTeacher = (LinearLayout) view.findViewById(R.id.ll_teacher);
        LinearLayout llKeCheng = (LinearLayout) view.findViewById(R.id.ll_kecheng);
        LinearLayout llJiGou = (LinearLayout) view.findViewById(R.id.ll_jigou);
        llTeacher.setOnClickListener(this);
        llKeCheng.setOnClickListener(this);
        llJiGou.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The ids do not follow the layout order: ll_teacher posts 2, ll_kecheng 1 and ll_jigou 3,
        // so the id, not the row order, identifies the choice.
        SearchCategoryParam param = new SearchCategoryParam();
        switch (v.getId()) {
            case R.id.ll_teacher:
                param.id = 2;
                param.name = "老师";
                param.mIsResult = mIsResult;
                EventBus.getDefault().post(param);
                dismiss();
                break;
            case R.id.ll_kecheng:
                param.id = 1;
                param.name = "课程";
                param.mIsResult = mIsResult;
                EventBus.getDefault().post(param);
                dismiss();
                break;
            case R.id.ll_jigou:
                param.id = 3;
                param.name = "机构";
                param.mIsResult = mIsResult;
                EventBus.getDefault().post(param);
                dismiss();
                break;
        }
    }

    public void showPopWindow(View view, int offx_px) {
        int[] location = new int[2];
        // Only location[1] is used, so the x offset does not depend on where the anchor sits
        // horizontally.
        view.getLocationOnScreen(location);
        if (!this.isShowing()) {
            // offx_px is already in pixels and is added as it is: if dip2px gives 30 for 10,
            // offx_px 20 yields offX 50.
            int offX = Utils.getInstance().dip2px(context, 10f) + offx_px;
            // With NO_GRAVITY the offsets place the popup's top-left corner, so this lifts the
            // popup above the anchor's top edge: an anchor top at 300 px with dip2px(6) giving 18
            // puts the popup top at 282.
            int offY = location[1]
                    - Utils.getInstance().dip2px(context, 6f);
            VdsAgent.showAtLocation(this, view,
                    Gravity.NO_GRAVITY, offX, offY);
        } else {
            // A second call while the popup is showing closes it instead.
            this.dismiss();
        }
    }
}
