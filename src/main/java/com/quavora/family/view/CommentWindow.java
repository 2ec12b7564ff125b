/*
 * Bottom-anchored input popup that sends one comment on a dynamic and reports the outcome. The
 * constructor registers this window as the ApiCallBack of a DynamicCommentAddController, so a Send
 * click hands the encoded text to the controller and the reply arrives in onSuccess or onFail. The
 * Send button is disabled once a send starts, and each callback branch enables it again. On a
 * confirmed success the trimmed text is posted on the default EventBus as a
 * DynamicCommentSuccessParam, the field is cleared and the popup closes.
 */
package com.quavora.family.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.bean.DynamicCommentAdd;
import com.quavora.family.controller.DynamicCommentAddController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.DynamicCommentSuccessParam;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;

/**
 * 家庭圈评论弹窗
 */
public class CommentWindow extends PopupWindow implements View.OnClickListener,
        ApiCallBack<DynamicCommentAdd> {

    private Activity context;
    /**
     * Anchor from the last showPopWindow call; the comment-failed toast in onSuccess is shown on
     * it.
     */
    private View view;
    private EditText mEtCommentContent;
    /**
     * Built in the constructor with this window as its callback; onClick rebuilds it the same way
     * if it is ever null.
     */
    private DynamicCommentAddController mDynamicCommentController;
    /**
     * mDynamicId and mBeenCommentUserId are fixed for each window and go with the text to setParam
     * on every send.
     */
    private int mDynamicId;
    private int mBeenCommentUserId;
    private TextView mTvSend;

    public CommentWindow(Activity context, int dynamicId, int beenCommentUserId) {
        super();
        this.context = context;
        mDynamicId = dynamicId;
        mBeenCommentUserId = beenCommentUserId;
        if (mDynamicCommentController == null) {
            mDynamicCommentController = new DynamicCommentAddController();
        }
        mDynamicCommentController.setApiCallBack(this);
        View view = View.inflate(context, R.layout.include_comment_dynamic, null);
        initViews(view);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // PopupWindow needs a non-null background for the outside-touch setting to take effect, so
        // a tap outside closes the popup.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        //设置软键盘 窗口自己调节
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the stored mode, so ADJUST_RESIZE is the one that
        // applies.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.getInstance().hideSoftKeyboard(context, mEtCommentContent);
                // Puts the host Activity window back to full opacity whenever the popup closes.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    private void initViews(View view) {
        mTvSend = (TextView) view.findViewById(R.id.tv_send_comment);
        mEtCommentContent = (EditText) view.findViewById(R.id.et_content);
        // Focus is requested when the views are built, so the keyboard that showPopWindow opens
        // later types into this field.
        mEtCommentContent.requestFocus();
        mTvSend.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            //发送评论
            case R.id.tv_send_comment:
                // Only non-empty text is sent; otherwise a toast asks for content and the button
                // stays enabled.
                if (StringUtils.notEmpty(mEtCommentContent.getText().toString())) {
                    // Stays disabled until onSuccess or onFail enables it, so repeated taps cannot
                    // send again before a callback arrives.
                    mTvSend.setEnabled(false);
                    if (mDynamicCommentController == null) {
                        mDynamicCommentController = new DynamicCommentAddController();
                        mDynamicCommentController.setApiCallBack(this);
                    }
                    // The text is passed untrimmed, URL-encoded as UTF-8 as the detail screen sends
                    // it; only the copy posted on success is trimmed.
                    try {
                        mDynamicCommentController.setParam(mDynamicId, URLEncoder.encode(mEtCommentContent.getText().toString(), "UTF-8"),
                                mBeenCommentUserId);
                    } catch (UnsupportedEncodingException e) {
                        // If encoding fails, setParam is not called, but the keyboard is still
                        // hidden below.
                        e.printStackTrace();
                    }
                    Utils.getInstance().hideSoftKeyboard(context, mEtCommentContent);
                } else {
                    ToastUtils.getInstance().showInfo(mEtCommentContent, "请输入您要评论的内容~");
                }
                break;
        }
    }

    public void showPopWindow(View view) {
        this.view = view;
        // Works as a toggle: a call while the popup is showing closes it instead.
        if (!this.isShowing()) {
            VdsAgent.showAtLocation(this, view,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            //延迟显示输入法
            mEtCommentContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.getInstance().showSoftKeyboard(context, mEtCommentContent);
                }
            }, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onSuccess(DynamicCommentAdd result) {
        if (result != null) {
            //评论成功
            if (result.dynamicCommentAddResponse != null) {
                if (result.dynamicCommentAddResponse.isSuccess) {
                    mTvSend.setEnabled(true);
                    DynamicCommentSuccessParam param = new DynamicCommentSuccessParam();
                    // Read before setText clears the field below; swapping these lines would post
                    // an empty string.
                    param.content = mEtCommentContent.getText().toString().trim();
                    EventBus.getDefault().post(param);
                    mEtCommentContent.setText("");
                    dismiss();
                }//评论失败
                else {
                    mTvSend.setEnabled(true);
                    ToastUtils.getInstance().showInfo(view, "评论失败");
                    dismiss();
                }
            }//服务器处理错误
            else {
                // No success or failure body came back, so the server's subMsg is shown only when
                // it is non-empty, and the popup stays open with the text kept for a retry.
                if (StringUtils.notEmpty(result.errorResponse.subMsg)){
                    ToastUtils.getInstance().showInfo(mEtCommentContent,result.errorResponse.subMsg);
                }
                mTvSend.setEnabled(true);

            }
        }//服务器无响应
        else {
            // A null result counts as no response: a generic load-failure toast is shown and the
            // popup stays open.
            mTvSend.setEnabled(true);
            ToastUtils.getInstance().showInfo(mEtCommentContent, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String errorMsg) {
        mTvSend.setEnabled(true);
        // The popup is not dismissed on a network failure, so the typed text is kept for another
        // try.
        if (mEtCommentContent != null) {
            ToastUtils.getInstance().showInfo(mEtCommentContent, R.string.network_error);
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away; the dismiss listener then hides it again
        // and restores the window alpha.
        Utils.getInstance().hideSoftKeyboard(context, mEtCommentContent);
        super.dismiss();
    }
}
