/*
 * Gathers unrelated helpers behind one lazily created instance, plus two static methods that need
 * no instance. Navigation always goes through the application context from CustomApplication, so
 * callers need no Activity at hand. The other helpers read display metrics, the input method
 * service, a Calendar, BigDecimal arithmetic or the permission check of ContextCompat, and keep no
 * state between calls.
 */
package com.quavora.family.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quavora.family.app.CustomApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen navigation, sizes, the soft keyboard, money and permission helpers.
 */
public class Utils {

    private static Utils sInstance;

    public static synchronized Utils getInstance() {
        if (sInstance == null) {
            sInstance = new Utils();
        }
        return sInstance;
    }

    public void startNewActivity(Class<?> activity) {
        startNewActivity(activity, null);
    }

    /**
     * Starts the screen from the application context, in a new task where none is running.
     */
    public void startNewActivity(Class<?> activity, Bundle bundle) {
        Context context = CustomApplication.getCustomApplicationContext();
        Intent intent = new Intent(context, activity);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, and without it the platform refuses the start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.5 gives
        // 15.0 + 0.5, cast to 15, and 3 dp at density 1.5 gives 4.5 + 0.5, cast to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Whole years from the birthday to today.
     */
    public int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // The year difference comes first, then one is taken off while this year's birthday is
        // still ahead: a year gap of 10 with birth day 15 and today day 10 of the same month gives
        // 9. MONTH counts from 0 on both sides, so the comparison still holds.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * An amount in fen as yuan with two decimals: "1999" gives "19.99".
     */
    public static String moneyFenToYuan(String fen) {
        // movePointLeft(2) divides by 100 and setScale(2) pads to two decimals, so "5" gives
        // "0.05" and "100" gives "1.00". A non-numeric string makes the BigDecimal constructor
        // throw NumberFormatException.
        return new BigDecimal(fen).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The permissions of the list that the app has not been granted yet.
     */
    public static List<String> findDeniedPermissions(Activity activity, String... permissions) {
        // Keeps the order of the arguments, and an empty result means every listed permission is
        // granted; no arguments give an empty list.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
