/*
 * Asks for the permissions an Activity or support Fragment does not yet hold, then reflectively
 * runs the target's public no-argument method whose PermissionSuccess or PermissionFail annotation
 * carries the request code. Calls go with(), then addRequestCode and permissions, then request().
 * The target must forward its own result callback to the static onRequestPermissionsResult.
 */
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PermissionGen (no registry serves it): asks Android for the permissions not yet
 * granted to an Activity or support Fragment, and calls the target's method annotated
 * {@link PermissionSuccess} or {@link PermissionFail} with the request code: at once when all are
 * already granted, otherwise from {@link #onRequestPermissionsResult} with the user's answer.
 */
public class PermissionGen {

    private final Object mTarget;
    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

    private PermissionGen(Object target, Activity activity) {
        mTarget = target;
        mActivity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity, activity);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment, fragment.getActivity());
    }

    public PermissionGen addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            call(mTarget, PermissionSuccess.class, mRequestCode);
            return;
        }
        String[] ask = denied.toArray(new String[denied.size()]);
        if (mTarget instanceof Fragment) {
            ((Fragment) mTarget).requestPermissions(ask, mRequestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, ask, mRequestCode);
        }
    }

    /** Success only when every asked permission was granted; an empty answer (cancelled) fails. */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        call(target, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    private static void call(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Method method : target.getClass().getMethods()) {
            Annotation annotation = method.getAnnotation(type);
            int code = annotation instanceof PermissionSuccess ? ((PermissionSuccess) annotation).requestCode()
                    : annotation instanceof PermissionFail ? ((PermissionFail) annotation).requestCode() : -1;
            if (annotation != null && code == requestCode) {
                try {
                    method.invoke(target);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
