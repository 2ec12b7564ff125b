package com.quavora.family.base;

import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.MyDateFormat;
import com.quavora.family.util.SharedPreferencesUtils;
import com.quavora.family.util.SystemConfig;

import java.util.Date;
import java.util.HashMap;

import retrofit.Call;

/**
 * Base of every request controller. A subclass builds its parameter map, signs it with mGoogleSc,
 * keeps the Retrofit call in mResponseCallBack and sends a clone of it in loadData. Results go to
 * mApiCallBack, which may be null.
 */
public abstract class BaseController<T> {

    /**
     * The app key and signing secret live in a native library. Where it can't be loaded, both stay
     * empty and requests are signed with what there is.
     */
    private static String sGoogleKey;
    private static String sGoogleSc;

    protected Call<T> mResponseCallBack;
    protected Call<T> mCloneResponseCallBack;
    protected ApiCallBack<T> mApiCallBack;
    protected String mGoogleKey;
    protected String mGoogleSc;
    protected SharedPreferencesUtils mSharedPreferencesUtils = SharedPreferencesUtils.getInstance();

    public BaseController() {
        if (sGoogleKey == null) {
            try {
                sGoogleKey = SystemConfig.getInstance().getGoogleKey("com.quavora.family", false);
                sGoogleSc = SystemConfig.getInstance().getGoogleSc("com.quavora.family", false);
            } catch (UnsatisfiedLinkError e) {
                sGoogleKey = "";
                sGoogleSc = "";
            }
        }
        mGoogleKey = sGoogleKey;
        mGoogleSc = sGoogleSc;
    }

    public void setApiCallBack(ApiCallBack<T> apiCallBack) {
        mApiCallBack = apiCallBack;
    }

    /**
     * Puts the system parameters that every request carries and signs.
     */
    protected void resetParams(HashMap<String, Object> params) {
        params.put("appKey", mGoogleKey);
        params.put("timestamp", MyDateFormat.format(new Date()));
    }

    public abstract void loadData();

    /**
     * Cancels the request in flight, if any. The callback stays, so the controller can be reused.
     */
    public void cancelRequest() {
        if (mCloneResponseCallBack != null) {
            mCloneResponseCallBack.cancel();
        }
    }
}
