/*
 * Checks the version screen against the version the server reports. With an installed versionCode
 * below the server's, the new-version label shows, update opens an AlertDialog and its positive
 * button queues one download. With versionCode raised to match, the other label shows and no
 * dialog appears. open signs in and grants storage write before building the activity, and
 * outcomes are read from label visibility, saved preferences and the shadow DownloadManager.
 */
package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.quavora.family.ui.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The version screen tells whether the server has a newer version than the installed one
 * (versionCode 1; the seed's is 2, "1.1.0"), and "update" offers it and downloads from this
 * machine's server.
 */
public class VersionInfoActivityTest extends AppTestCase {

    private VersionInfoActivity open() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup, so any permission check the screen makes passes without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
    }

    @Test
    public void newerVersionIsReportedOfferedAndDownloadedFromTheStandIn() {
        VersionInfoActivity activity = open();
        // The comparison runs when the screen opens, before any tap.
        waitFor(() -> activity.findViewById(R.id.tv_has_new).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_also_new).getVisibility());

        tap(activity, R.id.ll_update_version);
        // The dialog appears only once the update check answers, so waiting avoids a null cast.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // Saved values: the server's code 2 and the installed 1; a delta of 0 demands exact
        // equality.
        assertEquals(2.0, SharedPreferencesUtils.getInstance().getDouble("version_code"), 0);
        assertEquals(1.0, SharedPreferencesUtils.getInstance().getDouble("last_login_version_code"), 0);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's work run before the queued downloads are counted.
        Screens.idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The expected URL is the api_base_url resource plus a file name carrying version name
        // 1.1.0.
        assertEquals(activity.getString(R.string.api_base_url) + "family_1.1.0.apk",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void equalVersionIsNotReportedNorOffered() {
        Application app = RuntimeEnvironment.getApplication();
        // Set on the shadow package manager before open, so the screen reads 2 as the installed
        // code.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        VersionInfoActivity activity = open();
        tap(activity, R.id.ll_update_version);

        // With no label change to wait for, the saved server code of 2.0 marks the check as done.
        waitFor(() -> SharedPreferencesUtils.getInstance().getDouble("version_code") == 2.0);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_has_new).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_also_new).getVisibility());
        // Null proves update opened no dialog at all here.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
