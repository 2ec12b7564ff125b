/*
 * Holds the process-wide shared objects. These are the application instance and, each built lazily
 * on first use, the two Retrofit services and the Qiniu upload configuration. Every getter builds
 * its object from a string resource through sInstance, so none of them may run before onCreate has
 * set it. After that, every caller of a getter gets the same cached object.
 */
package com.quavora.family.app;

import android.app.Application;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.quavora.family.R;
import com.quavora.family.listener.ApiInterface;
import com.quavora.family.listener.CourseApiInterface;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * The application. It builds the two REST services and the upload configuration from the
 * settings in res/values (api_base_url, course_api_base_url, upload_host).
 */
public class CustomApplication extends Application {

    private static CustomApplication sInstance;
    private static ApiInterface sRequestService;
    private static CourseApiInterface sCourseRequestService;
    private static Configuration sUploadConfiguration;
    private int mToolBarHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The cached objects are cleared here, so each is built on the next getter call.
        sRequestService = null;
        sCourseRequestService = null;
        sUploadConfiguration = null;
    }

    public static CustomApplication getCustomApplicationContext() {
        return sInstance;
    }

    /**
     * The home screen's toolbar height, kept as the pages scroll.
     */
    public void setToolBarHeight(int toolBarHeight) {
        mToolBarHeight = toolBarHeight;
    }

    public static ApiInterface getRequestService() {
        // Built on first call from api_base_url, then shared by every later caller.
        if (sRequestService == null) {
            sRequestService = createService(R.string.api_base_url, ApiInterface.class);
        }
        return sRequestService;
    }

    public static CourseApiInterface getCourseRequestService() {
        // Same lazy pattern as getRequestService, but from course_api_base_url, so course calls go
        // to their own server.
        if (sCourseRequestService == null) {
            sCourseRequestService = createService(R.string.course_api_base_url, CourseApiInterface.class);
        }
        return sCourseRequestService;
    }

    /**
     * Every UploadManager is built with this, so uploads go to the configured upload host.
     */
    public static Configuration getUploadConfiguration() {
        if (sUploadConfiguration == null) {
            // The one configured host serves as both the main and the backup upload address of the
            // zone.
            ServiceAddress host = new ServiceAddress(sInstance.getString(R.string.upload_host));
            sUploadConfiguration = new Configuration.Builder().zone(new Zone(host, host)).build();
        }
        return sUploadConfiguration;
    }

    /**
     * baseUrl is a string resource id, not a URL, and is resolved through sInstance. The Gson
     * converter maps JSON bodies to and from the service's types.
     */
    private static <S> S createService(int baseUrl, Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(sInstance.getString(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
