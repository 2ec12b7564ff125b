/*
 * Walks the account flows through real screens against StandInServer and checks both what the
 * server recorded and what the app stored locally. Each test drives activities with Screens
 * helpers (tap, type, openNext), and waits with waitFor wherever the result depends on a server
 * reply. It then asserts on three things: the stored "token", the users list on the server, and
 * the next screen started. The token holds the signed-in user's id, and 0 means signed out. signIn
 * and waitFor come from AppTestCase.
 */
package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.quavora.family.ui.Screens.tap;
import static com.quavora.family.ui.Screens.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.fragment.MineFragment;
import com.quavora.family.util.SharedPreferencesUtils;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The account jobs through their screens: register, complete the profile, reset
 * and change the password, settings and log out.
 */
public class AccountTest extends AppTestCase {

    /**
     * The app's shared-preferences singleton, where the tests read the "token" (the signed-in
     * user's id) and the stored head-image key.
     */
    private static SharedPreferencesUtils prefs() {
        return SharedPreferencesUtils.getInstance();
    }

    /**
     * Gives the short class name of the next started screen, such as ".ui.LoadingActivity", or
     * null when none was started. Tests can compare it without building that activity.
     */
    private static String nextScreen() {
        Intent intent = Screens.next();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /** Confirms the question shown last, e.g. whether to log out. */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The caller asserts on the token and the next screen straight after this returns, so the
        // click's queued work is run here first.
        Screens.idle();
    }

    /**
     * Goes from the landing page to the register form, then submits it three times: with a short
     * password, with a wrong code and with the right one.
     */
    @Test
    public void registerWithTheCodeTheServerSent() {
        Activity landing = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        tap(landing, R.id.tv_register);
        Activity register = Screens.openNext();
        type(register, R.id.et_phone, "13900000009");
        tap(register, R.id.tv_get_code);
        // The code only exists once the server has received the SMS request for this phone, so the
        // test waits for it before reading it.
        waitFor(() -> StandInServer.smsCode("13900000009") != null);
        waitFor(() -> "验证码已成功发送，请注意查收~".equals(ShadowToast.getTextOfLatestToast()));
        String code = StandInServer.smsCode("13900000009");
        // After a successful send, the get-code button turns into a countdown, so its text
        // changes.
        assertTrue(((TextView) register.findViewById(R.id.tv_get_code)).getText().toString().endsWith("s后可获取"));

        type(register, R.id.et_validate_code, code);
        type(register, R.id.et_passwd, "12345");
        tap(register, R.id.tv_next);
        // No wait is needed here because "12345" has five characters and is rejected by a local
        // length check before any request goes out.
        assertEquals("请输入6位以上的密码", ShadowToast.getTextOfLatestToast());

        // Adding a digit to the code guarantees it no longer matches, so this rejection comes from
        // the server and has to be waited for.
        type(register, R.id.et_validate_code, code + "0");
        type(register, R.id.et_passwd, "abc123");
        tap(register, R.id.tv_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The password "abc123" stays in its field; only the code is corrected.
        type(register, R.id.et_validate_code, code);
        tap(register, R.id.tv_next);
        // A nonzero token means the registration reply arrived, and the newest server user must be
        // the one just created.
        waitFor(() -> prefs().getInt("token") != 0);
        JsonObject user = StandInServer.users().get(StandInServer.users().size() - 1);
        assertEquals("13900000009", user.get("phone").getAsString());
        assertEquals(user.get("id").getAsInt(), prefs().getInt("token"));
        assertEquals(".ui.PerfectInfoActivity", nextScreen());
        // Registering closes both the form and the landing page underneath it.
        assertTrue(register.isFinishing() && landing.isFinishing());
    }

    @Test
    public void profileUploadsTheCroppedPictureAndStoresItsKey() throws IOException {
        // Signs in as user id 2 by writing the token directly, without logging in; that user is
        // the second entry in the server's user list read below.
        prefs().putInt("token", 2);
        Activity profile = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        tap(profile, R.id.rl_avatar);
        Screens.pickPicture(profile);
        // Picking a picture starts the cropper for a result. The test builds CropImage from that
        // same intent and hands the cropper's result back to the profile screen.
        Intent crop = shadowOf(profile).peekNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        Screens.answer(profile, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        tap(profile, R.id.rl_name);
        Activity name = Screens.openNext();
        type(name, R.id.et_name, "李大红");
        tap(name, R.id.tv_confirm);
        // confirmPopup accepts the popup as offered, so the role and birthday asserted below are
        // whatever the pickers preselect.
        tap(profile, R.id.rl_parent_role);
        Screens.confirmPopup();
        tap(profile, R.id.rl_birthday);
        Screens.confirmPopup();
        tap(profile, R.id.rl_address);
        Screens.pickRegion("广东省", "深圳市", "南山区");
        type(profile, R.id.et_address_single, "科技园1号");
        tap(profile, R.id.tv_register_confirm);

        // The head-image key is stored only after the upload finishes, and it must match both an
        // upload the server holds and the user's headImageUrl.
        waitFor(() -> !prefs().getString("userHeadImage").isEmpty());
        String key = prefs().getString("userHeadImage");
        assertTrue(StandInServer.uploads().containsKey(key));
        JsonObject user = StandInServer.users().get(1);
        assertEquals(key, user.get("headImageUrl").getAsString());
        assertEquals("李大红", user.get("nickName").getAsString());
        assertEquals("爸爸", user.get("parentRole").getAsString());
        assertEquals("1990-01-01", user.get("birthday").getAsString());
        // The address is sent as the three region names plus the detail line, joined by single
        // spaces.
        assertEquals("广东省 深圳市 南山区 科技园1号", user.get("familyAddress").getAsString());

        Activity success = Screens.openNext();
        assertEquals(RegisterSuccessActivity.class, success.getClass());
        tap(success, R.id.tv_next);
        assertEquals(".ui.MyChildrenActivity", nextScreen());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndLogsIn() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_forget_pass);
        Activity forget = Screens.openNext();
        type(forget, R.id.et_phone, "13800000001");
        tap(forget, R.id.tv_get_code);
        waitFor(() -> StandInServer.smsCode("13800000001") != null);
        type(forget, R.id.et_validate_code, StandInServer.smsCode("13800000001"));
        tap(forget, R.id.tv_next);
        Activity set = Screens.openNext();
        type(set, R.id.et_passwd, "654321");
        type(set, R.id.et_again_passwd, "654321");
        tap(set, R.id.tv_go_login);
        // A lambda cannot assign a local variable, so the started intent is captured in a
        // one-element array while waiting.
        Intent[] toLogin = new Intent[1];
        waitFor(() -> (toLogin[0] = Screens.next()) != null);

        Activity again = Screens.open(toLogin[0]);
        type(again, R.id.et_phone, "13800000001");
        type(again, R.id.et_passwd, "654321");
        tap(again, R.id.tv_login);
        // Logging in with the reset password signs in as user id 1, the account that owns this
        // phone.
        waitFor(() -> prefs().getInt("token") == 1);
    }

    /**
     * The wrong old password is refused by the server. The test then uses "123456" as the
     * signed-in user's current password, and the change is saved on the first server user.
     */
    @Test
    public void passwordChangedFromSettingsNeedsTheOldOneAndLeadsToLogIn() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(Screens.page(home, MineFragment.class), R.id.ll_settings);
        Activity settings = Screens.openNext();
        tap(settings, R.id.tv_modify_pass);
        Activity modify = Screens.openNext();
        type(modify, R.id.et_old_passwd, "111111");
        type(modify, R.id.et_new_password, "abcdef");
        tap(modify, R.id.tv_confirm);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(modify, R.id.et_old_passwd, "123456");
        tap(modify, R.id.tv_confirm);
        waitFor(() -> modify.isFinishing());
        assertEquals("abcdef", StandInServer.users().get(0).get("password").getAsString());
        assertEquals(".ui.LoadingActivity", nextScreen());
        // A changed password signs the user out to the landing screen and closes both settings and
        // home.
        assertTrue(settings.isFinishing() && home.isFinishing());
    }

    /**
     * Each of the three routes ends the same way: a confirm dialog, then token 0 and the landing
     * screen.
     */
    @Test
    public void logOutFromSettingsTheProfileMenuAndWhenSignedInElsewhere() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(Screens.page(home, MineFragment.class), R.id.ll_settings);
        Activity settings = Screens.openNext();
        tap(settings, R.id.tv_login_out);
        confirmDialog();
        assertEquals(0, prefs().getInt("token"));
        assertEquals(".ui.LoadingActivity", nextScreen());
        assertTrue(settings.isFinishing() && home.isFinishing());

        signIn();
        Activity profile = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        shadowOf(profile).clickMenuItem(R.id.menu_cancel);
        confirmDialog();
        assertEquals(0, prefs().getInt("token"));
        assertEquals(".ui.LoadingActivity", nextScreen());

        signIn();
        // The chat client is reset before home is built. A disconnect with code 206 must then make
        // home show the confirm dialog that logs the user out.
        EMClient.reset();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EMClient.getInstance().disconnect(206);
        // The disconnect's effects are run so that the dialog exists before confirmDialog reads
        // it.
        Screens.idle();
        confirmDialog();
        assertEquals(0, prefs().getInt("token"));
        assertEquals(".ui.LoadingActivity", nextScreen());
        assertTrue(home.isFinishing());
    }
}
