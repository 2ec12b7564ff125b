/*
 * Walks the launch and agreement screens by building each activity directly and checking the
 * intent it starts, instead of letting navigation run. next pops the next started intent from the
 * shadow application and asserts its target class, so each test uses up started intents in the
 * order they were started. start hands that intent to the following screen. Screens share state
 * through the SharedPreferencesUtils singleton, which tests both seed and read, and the main
 * looper is idled after every test.
 */
package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.util.SharedPreferencesUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start chain from the launcher to the home screen, and the agreement pages.
 */
public class StartChainTest extends AppTestCase {

    /**
     * The same instance the screens read and write, so values put here steer routing and values
     * the screens save can be asserted.
     */
    private final SharedPreferencesUtils mPrefs = SharedPreferencesUtils.getInstance();

    /** ButterKnife takes taps again only once the looper has run after the last one. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Class<? extends Activity> expected) {
        // Each call consumes one intent. If nothing was started this is null and getComponent
        // throws, so a missing navigation fails here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible, so views and
        // listeners exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunWalksGuideAndSplashToLanding() {
        GuideActivity guide = start(GuideActivity.class, null);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.cvp);
        View into = guide.findViewById(R.id.btn_into);
        // Four pages and a hidden enter button; the click comes only after selecting the last
        // page, index 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, into.getVisibility());
        pager.setCurrentItem(3);
        into.performClick();
        SplashActivity splash = start(SplashActivity.class, next(SplashActivity.class));
        // Runs main-looper tasks due within two seconds, the span after which the splash is
        // expected to have started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(LoadingActivity.class);
        assertTrue(splash.isFinishing() && guide.isFinishing());

        // Later runs skip the guide.
        assertTrue(start(GuideActivity.class, null).isFinishing());
        // On a later run the guide finishes at once but still starts the splash.
        next(SplashActivity.class);
    }

    @Test
    public void splashRoutesBySession() {
        // A token with no stored head image routes to profile completion; once the image is stored
        // too, the same splash routes to the children list.
        mPrefs.putInt("token", 2);
        start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(PerfectInfoActivity.class);

        mPrefs.putString("userHeadImage", "seed/user_2.png");
        start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The default is true, so false proves the extra was put as false.
        assertFalse(next(MyChildrenActivity.class).getBooleanExtra("is_from_mine", true));
    }

    @Test
    public void logInShowsTheServersMessageThenReachesTheChildren() {
        LoginActivity login = start(LoginActivity.class, null);
        final TextView button = (TextView) login.findViewById(R.id.tv_login);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_passwd)).setText("654321");
        button.performClick();
        // Waits for the button text to change, which marks the failed attempt as answered, before
        // reading the toast.
        waitFor(() -> "重新登录".equals(button.getText().toString()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_passwd)).setText("123456");
        button.performClick();
        waitFor(login::isFinishing);
        next(MyChildrenActivity.class);
        // The token and chat user name saved from the successful answer.
        assertEquals(1, mPrefs.getInt("token"));
        assertEquals("p1", mPrefs.getString("hxUserName"));
    }

    /** The children list as logging in or registering opens it, with no extras: no up arrow. */
    private MyChildrenActivity children() {
        // signIn comes first so the list load has a session.
        signIn();
        final MyChildrenActivity children = start(MyChildrenActivity.class, new Intent());
        // Masking with DISPLAY_HOME_AS_UP gives 0 only when the up arrow is off.
        assertEquals(0, children.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // Waiting for the child's name means the rows exist before callers click them.
        waitFor(() -> "王小明".equals(text(children, R.id.tv_nick_name)));
        return children;
    }

    @Test
    public void confirmingAChildGoesThroughTheAgreementToHome() {
        children().findViewById(R.id.tv_confirm).performClick();
        Intent intent = next(ProtocolActivity.class);
        // The default is false, so true proves the children screen put it.
        assertTrue(intent.getBooleanExtra("has_account", false));
        final ProtocolActivity protocol = start(ProtocolActivity.class, intent);
        assertEquals("课程服务协议", text(protocol, R.id.tv_toolbar_title));
        protocol.findViewById(R.id.tv_agree).performClick();
        waitFor(protocol::isFinishing);
        next(HomeActivity.class);
        // first_course_app defaults to true when read, so false proves agreeing wrote it;
        // studentId 11 is the confirmed child's.
        assertTrue(mPrefs.getBoolean("open_course"));
        assertFalse(mPrefs.getBoolean("first_course_app", true));
        assertEquals(11, mPrefs.getInt("studentId"));
    }

    @Test
    public void decliningGoesOnWithoutTheService() {
        // Builds the agreement intent by hand, with the rul key as it stands, instead of from the
        // children screen.
        Intent intent = new Intent().putExtra("rul", "http://x.example/agree/course_agreement.jsp").putExtra("has_account", true);
        start(ProtocolActivity.class, intent).findViewById(R.id.tv_disagree).performClick();
        next(HomeActivity.class);
        assertFalse(mPrefs.getBoolean("open_course"));

        // Asked again from the home screen: declining goes back to it.
        ProtocolActivity again = start(ProtocolActivity.class, intent);
        again.findViewById(R.id.tv_disagree).performClick();
        assertTrue(again.isFinishing());
        // Null proves this decline only finished the page and started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void thePlusEntryOffersSignUpOrRegistration() {
        MyChildrenActivity children = children();
        RecyclerView list = (RecyclerView) children.findViewById(R.id.recycle_view);
        // Position 0 is the one child and position 1 the add entry: the entry hides its avatar and
        // the child row hides its add icon.
        View add = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.INVISIBLE, add.findViewById(R.id.rl_avatar).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iv_add_children).getVisibility());
        add.performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.tv_sign_up).performClick();
        // The default is false, so true proves the popup's choice put the extra.
        assertTrue(next(NewSignUpActivity.class).getBooleanExtra("is_sign_up", false));

        // Clicks the add entry again before the second option.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        window.getContentView().findViewById(R.id.tv_register).performClick();
        assertTrue(next(StudentRegisterActivity.class).getBooleanExtra("is_sign_up", false));
    }

    @Test
    public void theUserAgreementOpensWithItsTitle() {
        signIn();
        start(VersionInfoActivity.class, null).findViewById(R.id.ll_user_xieyi).performClick();
        ProtocolActivity protocol = start(ProtocolActivity.class, next(ProtocolActivity.class));
        assertEquals("用户协议", text(protocol, R.id.tv_toolbar_title));
        // The account section is gone when the page opens from the version screen.
        assertEquals(View.GONE, protocol.findViewById(R.id.ll_account).getVisibility());
        String server = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // The expected URL is the api_base_url resource plus the page path, so it follows
        // whichever server the build points at.
        assertEquals(server + "agree/user_agreement.jsp", shadowOf((WebView) protocol.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
