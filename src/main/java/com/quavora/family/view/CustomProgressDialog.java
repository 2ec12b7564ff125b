/*
 * Static helper that keeps a single modal ProgressDialog for the whole app. Both show methods
 * reuse it while its owner Activity is the given context and build a new one otherwise.
 * dismissProgressDialog closes it and drops the reference.
 */
package com.quavora.family.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 自定义对话框
 */
public class CustomProgressDialog {

    /**
     * One dialog is shared by all callers; later shows from the same Activity reuse it and only change its message.
     */
    private static ProgressDialog mProgressDialog = null;

    private CustomProgressDialog() {}

    /**
     * 显示对话框
     */
    public static void showProgressDialog(Context context, String message) {
        try {

            // A context that is not an Activity never becomes the owner, so getOwnerActivity()
            // stays null and every such call builds a new dialog.
            if (mProgressDialog == null || mProgressDialog.getOwnerActivity() != context) {
                mProgressDialog = new ProgressDialog(context);
                if (context instanceof Activity) mProgressDialog.setOwnerActivity((Activity) context);
            }

            mProgressDialog.setCanceledOnTouchOutside(false);

            mProgressDialog.setCancelable(false);

            mProgressDialog.setMessage(message);

            VdsAgent.showDialog(mProgressDialog);

        } catch (Exception e) {
            e.printStackTrace();
            // Dropping the reference after any failure makes the next call build a fresh dialog.
            mProgressDialog = null;
        }
    }

    /**
     * 显示对话框
     */
    public static void showProgressDialog(Context context, int message) {
        try {

            if (mProgressDialog == null || mProgressDialog.getOwnerActivity() != context) {
                mProgressDialog = new ProgressDialog(context);
                if (context instanceof Activity) mProgressDialog.setOwnerActivity((Activity) context);
            }

            // Unlike the String overload, this one never calls setCancelable, so back-press cancel
            // keeps the reused dialog's last setting or the ProgressDialog default.
            mProgressDialog.setCanceledOnTouchOutside(false);

            mProgressDialog.setMessage(context.getResources().getString(message));
            // The cast throws ClassCastException for a context that is not an Activity, and the
            // catch then clears the field. A finishing Activity gets no dialog, so nothing is
            // shown on a window that is closing.
            if (!((Activity) context).isFinishing()) {
                VdsAgent.showDialog(mProgressDialog);
            }

        } catch (Exception e) {
            e.printStackTrace();
            mProgressDialog = null;
        }
    }

    /**
     * 隐藏对话框
     */
    public static void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Only a dialog that is showing is released; a hidden one stays referenced and is
            // reused by the next show from the same Activity.
            mProgressDialog = null;
        }
    }
}
