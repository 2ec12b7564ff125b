package com.quavora.family.app;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.bean.Version;
import com.quavora.family.bean.VersionGet;
import com.quavora.family.controller.VersionGetController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.AppVersionHelper;
import com.quavora.family.util.SharedPreferencesUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

/**
 * 版本更新：向服务器查询最新版本，比已安装的版本新时提示下载
 */
public class AppUpdateManager implements ApiCallBack<VersionGet> {

    private Activity mActivity;
    private VersionGetController mVersionGetController;

    public AppUpdateManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Asks the server for its latest version; the answer arrives in onSuccess.
     */
    public void getAppUpdateInfo() {
        if (mVersionGetController == null) {
            mVersionGetController = new VersionGetController();
            mVersionGetController.setApiCallBack(this);
        }
        mVersionGetController.setParam();
        mVersionGetController.loadData();
    }

    /**
     * Stores the server's version code under "version_code" and offers the download only when it
     * is above the installed one.
     */
    @Override
    public void onSuccess(VersionGet versionGet) {
        if (versionGet == null || versionGet.versionGetResponse == null) return;
        Version version = versionGet.versionGetResponse.version;
        if (version == null || version.ver == null) return;
        SharedPreferencesUtils.getInstance().putDouble("version_code", version.ver);
        if (AppVersionHelper.getAppVersionCode(mActivity) < version.ver && !mActivity.isFinishing()) {
            showUpdateDialog(version);
        }
    }

    /**
     * A failed check stays silent; it runs again on the next start.
     */
    @Override
    public void onFail(String msg) {
    }

    private void showUpdateDialog(final Version version) {
        new AlertDialog.Builder(mActivity)
                .setTitle(mActivity.getString(R.string.update_found, StringUtils.notEmpty(version.versionName) ? version.versionName : ""))
                .setMessage(version.description)
                .setNegativeButton(R.string.update_later, null)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        download(version);
                    }
                }).show();
    }

    /**
     * Hands the package to the system downloader, which saves it in the public download folder
     * and shows its progress and the finished file in a notification.
     */
    private void download(Version version) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getDownloadUrl(mActivity, version)));
        request.setTitle(mActivity.getString(R.string.app_name) + " " + version.versionName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "family_" + version.versionName + ".apk");
        ((DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        ToastUtils.getInstance().showInfo(mActivity.getWindow().getDecorView(), R.string.update_downloading);
    }

    /**
     * The package lies on the app's own server (setting api_base_url): only the path of the
     * version's downloadUrl is kept, and without one the file is named after the version.
     */
    private static String getDownloadUrl(Context context, Version version) {
        String path = StringUtils.notEmpty(version.downloadUrl) ? Uri.parse(version.downloadUrl).getEncodedPath() : null;
        if (StringUtils.isEmpty(path) || "/".equals(path)) {
            path = "family_" + version.versionName + ".apk";
        }
        return Uri.withAppendedPath(Uri.parse(context.getString(R.string.api_base_url)), path.replaceFirst("^/+", "")).toString();
    }
}
