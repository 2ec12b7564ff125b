/*
 * Reads the app's own package info from the package manager and returns its version code or
 * version name. When the lookup fails, it returns 0 or an empty string instead.
 */
package com.quavora.family.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed version of the app, from its manifest.
 */
public class AppVersionHelper {

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Turns the checked exception into null, which the two getters change into 0 and an
            // empty string.
            return null;
        }
    }
}
