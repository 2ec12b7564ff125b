package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.fragment.MineFragment;
import com.quavora.family.util.SharedPreferencesUtils;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * From Mine, the nickname is typed on the name screen, the avatar picked, cropped and
 * uploaded; both reach the server and the session, and Mine shows the new name and avatar.
 */
public class MyInfoTest extends AppTestCase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newNicknameAndAvatarReachTheServerAndTheSession() throws IOException {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View mine = Screens.page(home, MineFragment.class);
        Screens.tap(mine, R.id.ll_info);
        Activity info = Screens.openNext();
        Screens.tap(info, R.id.rl_nick_name);
        Activity input = Screens.openNext();
        EditText name = (EditText) input.findViewById(R.id.et_name);
        assertEquals("小明妈妈", name.getText().toString());

        // A single space is expected to be refused like an empty name, which leaves the name
        // screen open with the toast checked below.
        name.setText(" ");
        Screens.tap(input, R.id.tv_confirm);
        assertEquals("请输入姓名~", ShadowToast.getTextOfLatestToast());

        name.setText("小明爸爸");
        Screens.tap(input, R.id.tv_confirm);
        assertTrue(input.isFinishing());
        // The save completes asynchronously, so the test waits on the preference before it reads
        // the two screens and the server, which must all agree once it changes.
        waitFor(() -> "小明爸爸".equals(SharedPreferencesUtils.getInstance().getString("userName")));
        assertEquals("小明爸爸", ((TextView) info.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("小明爸爸", StandInServer.users().get(0).get("nickName").getAsString());
        assertEquals("小明爸爸", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(info, R.id.rl_avatar);
        Screens.pickPicture(info);
        // peek rather than get leaves the crop request queued, so Screens.answer can still take it
        // as the request to answer and hand it the cropper's result code and intent.
        Intent crop = shadowOf(info).peekNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        Screens.answer(info, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The seeded avatar key is the starting value, so any other key means the upload has
        // finished and been saved.
        waitFor(() -> !"seed/user_1.png".equals(SharedPreferencesUtils.getInstance().getString("userHeadImage")));
        String key = SharedPreferencesUtils.getInstance().getString("userHeadImage");
        assertTrue(StandInServer.uploads().containsKey(key));
        assertEquals(key, StandInServer.users().get(0).get("headImageUrl").getAsString());
        // Both screens show the uploaded picture, Mine's loaded from the server.
        final ImageView infoAvatar = (ImageView) info.findViewById(R.id.civ_avatar);
        final ImageView mineAvatar = (ImageView) mine.findViewById(R.id.iv_avatar);
        waitFor(() -> Screens.shows(infoAvatar, Color.BLUE) && Screens.shows(mineAvatar, Color.BLUE));
    }
}
