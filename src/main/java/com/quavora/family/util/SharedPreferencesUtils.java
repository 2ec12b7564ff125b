/*
 * Wraps one private preference file in a lazily created singleton tied to the application context.
 * Each put writes its single key with apply, which commits asynchronously. Each get supplies the
 * default when the key is absent.
 */
package com.quavora.family.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavora.family.app.CustomApplication;

/**
 * The app's one preference file, which holds the session (token, current child, ...). Missing keys
 * read as 0, "" or false.
 */
public class SharedPreferencesUtils {

    private static SharedPreferencesUtils sInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private SharedPreferencesUtils(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences("quavora_family", Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context.
     */
    public static synchronized SharedPreferencesUtils getInstance() {
        Context context = CustomApplication.getCustomApplicationContext();
        // A new instance is made whenever the application context differs from the cached one, so
        // the cached instance always belongs to the current context.
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new SharedPreferencesUtils(context);
        }
        return sInstance;
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stored as the bits of the double in a long.
     */
    public double getDouble(String key) {
        // A missing key reads as the long 0, whose bits decode to 0.0.
        return Double.longBitsToDouble(mPreferences.getLong(key, 0));
    }

    public void putDouble(String key, double value) {
        // Raw bits keep the exact value, including NaN payloads, through the round trip in
        // getDouble.
        mPreferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }
}
