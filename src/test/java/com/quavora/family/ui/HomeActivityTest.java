/*
 * Exercises HomeActivity under Robolectric after signIn(). Each test builds the screen through
 * open(), which first writes the open_course preference and grants storage access, and then reads
 * the pager, its pages and the bottom tabs. Pages are looked up by the pager adapter's fragment
 * tag, so their indices follow the flag: five pages with it and four without, which puts the
 * account page at index 4 or 3. Every controller that open() builds is kept in mOpened and
 * destroyed after the test, including the second home screen that one test opens.
 */
package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quavora.family.ui.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.controller.CCourseOpenOrCloseController;
import com.quavora.family.util.SharedPreferencesUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;

/**
 * The home screen after a log in: its pages, its bottom tabs and what it does on start.
 */
public class HomeActivityTest extends AppTestCase {

    /**
     * Holds every controller open() builds, in opening order, so close() can destroy each one. A
     * single field would not do, because one test opens two home screens.
     */
    private final List<ActivityController<HomeActivity>> mOpened = new ArrayList<>();

    @Before
    public void session() {
        // Every test here starts signed in, before any screen is built.
        signIn();
    }

    /** Closed after the test, so the screen and its pages leave the event bus. */
    @After
    public void close() {
        for (ActivityController<HomeActivity> home : mOpened) {
            // destroy() drives the activity through pause, stop and destroy, which lets its pages
            // unregister.
            home.destroy();
        }
    }

    private HomeActivity open(boolean openCourse) {
        // Written before the activity is built, because the page count asserted afterwards follows
        // this value: true gives five pages, false gives four.
        SharedPreferencesUtils.getInstance().putBoolean("open_course", openCourse);
        // Granted on the application shadow before setup(), so the start sequence runs with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() runs create, start, postCreate, resume and visible, so the pager and its first
        // pages exist when this returns.
        mOpened.add(Robolectric.buildActivity(HomeActivity.class).setup());
        // Returns the activity of the controller just added, which is always the last entry.
        return mOpened.get(mOpened.size() - 1).get();
    }

    private static View page(HomeActivity activity, int index) {
        // FragmentPagerAdapter tags each page as "android:switcher:" plus the pager id plus the
        // position. That tag finds a page without a reference to the adapter, but only once that
        // page has been created.
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
        return page.getView();
    }

    private static int rows(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycle_view);
        // Reports 0 while the list has no adapter yet, so a waitFor condition can poll a page
        // before its first reply has bound anything.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void withTheCourseServiceFivePagesShowTheirDataAndTheNewerVersionIsOffered() {
        HomeActivity activity = open(true);
        // With the course service on, the pager holds five pages and the learning tab is shown.
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_learn).getVisibility());

        // contacts: header and the teachers of class 1011; circle: the class feed;
        // learning: header, hobby row and the three seeded courses
        waitFor(() -> rows(page(activity, 1)) > 1 && rows(page(activity, 2)) > 0
                && rows(page(activity, 3)) == 5 && ShadowDialog.getLatestDialog() != null);
        for (int id : new int[]{R.id.rl_class_notify, R.id.rl_home_work, R.id.rl_school_public,
                R.id.rl_contact_message, R.id.rl_system_public}) {
            // Page 0 is the message page, and each of these five entry rows must be shown on it.
            assertEquals(View.VISIBLE, page(activity, 0).findViewById(id).getVisibility());
        }
        assertEquals("小明妈妈", ((TextView) page(activity, 4).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, page(activity, 4).findViewById(R.id.ll_account_visiable).getVisibility());
        // The cast holds because the wait above only ended once a dialog existed, and the version
        // prompt is that dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // AppCompat's AlertDialog puts its title in the appcompat alertTitle view, so the title is
        // read from there rather than from a field of the dialog.
        assertEquals("发现新版本 1.1.0",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());

        // the circle page switches its feeds and is the way to publish
        tap(activity, R.id.tv_school_circle);
        // After the tap on the school-circle label, the nested cvp pager on page 2 is at its
        // second feed, index 1.
        assertEquals(1, ((ViewPager) page(activity, 2).findViewById(R.id.cvp)).getCurrentItem());
        tap(activity, R.id.tv_publish);
        assertEquals(PublishDynamicActivity.class.getName(), Screens.next().getComponent().getClassName());

        // the New-Year greeting shows once, half a second after start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The read uses true as its default, so this only passes if the app has written false for
        // is_first_year.
        assertFalse(SharedPreferencesUtils.getInstance().getBoolean("is_first_year", true));
    }

    @Test
    public void withoutTheCourseServiceFourPagesAndTheAgreementWhenTheServerAsks() {
        // the parent has turned the service off on the server
        new CCourseOpenOrCloseController().setParams(0);
        // The next step waits for the server's first user record to hold openStatus 0, so the home
        // screen is built only after the change has been stored.
        waitFor(() -> StandInServer.users().get(0).get("openStatus").getAsInt() == 0);

        HomeActivity activity = open(false);
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_learn).getVisibility());
        // With four pages the account page is index 3, and its account section is hidden.
        assertEquals(View.GONE, page(activity, 3).findViewById(R.id.ll_account_visiable).getVisibility());

        // peekNextStartedActivity leaves the intent in the queue, so Screens.next() below still
        // receives it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent agreement = Screens.next();
        assertEquals(ProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        // The extra keys "rul", "data" and "has_account" are asserted exactly as the screen writes
        // them.
        assertTrue(agreement.getStringExtra("rul").endsWith("course_agreement.jsp"));
        assertEquals("课程服务协议", agreement.getStringExtra("data"));
        assertTrue(agreement.getBooleanExtra("has_account", false));
    }

    @Test
    public void onAWifiOnlyDeviceAConnectionLogsTheChatInAgain() {
        HomeActivity activity = open(false);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the mobile network and marking Wi-Fi as connected makes Wi-Fi the only network
        // the receiver can see.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // EMClient.reset() runs before the broadcast, so the later check of getCurrentUser
        // reflects what the connectivity broadcast led to.
        EMClient.reset();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper, so the receiver only runs once the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> EMClient.getInstance().getCurrentUser() != null);
    }

    @Test
    public void bottomTabsSwitchPagesAndOnlyTheLearningPageShowsTheSearchBar() {
        HomeActivity activity = open(false);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        TextView title = (TextView) activity.findViewById(R.id.tv_center_title);

        tap(activity, R.id.rl_school);
        // In the four-page layout the tabs map to pages as follows: school to 2, mine to 3,
        // message to 0.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("校园圈", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_version_info).getVisibility());

        tap(activity, R.id.rl_mine);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("我的", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_search).getVisibility());

        tap(activity, R.id.rl_message);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_version_info).getVisibility());

        // A second home screen with the flag on. Here the learning tab takes page 3 and swaps the
        // centre title for the search bar.
        HomeActivity learning = open(true);
        tap(learning, R.id.rl_learn);
        assertEquals(3, ((ViewPager) learning.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, learning.findViewById(R.id.rl_search).getVisibility());
        assertEquals(View.GONE, learning.findViewById(R.id.tv_center_title).getVisibility());
    }
}
