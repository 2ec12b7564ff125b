package com.quavora.family;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.util.SharedPreferencesUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server, which is started once on the port
 * of the app's settings and put back to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startServer() {
        StandInServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        StandInServer.reset();
        openTapGate();
    }

    /**
     * ButterKnife lets one tap through at a time and opens again only by a runnable posted on the
     * tapped view, which never runs once that view is gone (or the test has ended).
     */
    public static void openTapGate() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The session that logging in as the seeded parent 13800000001 and choosing the child 王小明
     * leaves behind.
     */
    protected static void signIn() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance();
        prefs.putInt("token", 1);
        prefs.putString("phone", "13800000001");
        prefs.putString("userName", "小明妈妈");
        prefs.putString("userHeadImage", "seed/user_1.png");
        prefs.putString("hxUserName", "p1");
        prefs.putString("hxPassword", "hx000001");
        prefs.putInt("studentId", 11);
        prefs.putInt("classId", 1011);
        prefs.putInt("schoolId", 1);
        prefs.putString("studentName", "王小明");
        prefs.putString("className", "一年级(1)班");
    }

    /**
     * Runs the main looper until the condition holds, since replies arrive on other threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
