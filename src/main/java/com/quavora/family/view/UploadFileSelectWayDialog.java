/*
 * Wraps an AlertDialog that offers two ways to obtain a file and reports the choice on the default
 * EventBus. The Context constructor inflates the layout, wires both options to onClick and builds
 * the dialog. show and dismiss act only when the dialog's current visibility calls for it.
 */
package com.quavora.family.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.param.FileSelectWayParam;

import org.simple.eventbus.EventBus;

public class UploadFileSelectWayDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    /**
     * Created on the first click and then reused, so each post sends the same object with way
     * overwritten.
     */
    private FileSelectWayParam mFileSelectWayParam;

    public UploadFileSelectWayDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_upload_file_select_way, null, false);
        TextView tvTakePhoto = (TextView) view.findViewById(R.id.tv_take_photo);
        TextView tvSelectFile = (TextView) view.findViewById(R.id.tv_choose_picture);
        tvTakePhoto.setOnClickListener(this);
        tvSelectFile.setOnClickListener(this);
        mDialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public UploadFileSelectWayDialog() {
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (mFileSelectWayParam == null) {
            mFileSelectWayParam = new FileSelectWayParam();
        }
        // Any clicked view other than the take-photo option is treated as choosing an existing
        // photo.
        if (v.getId() == R.id.tv_take_photo) {
            mFileSelectWayParam.way = "take_photo";
        } else {
            mFileSelectWayParam.way = "select_photo";
        }
        EventBus.getDefault().post(mFileSelectWayParam);
        dismiss();
    }
}
