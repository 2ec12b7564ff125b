package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * J7: the nickname is typed on the name screen, sent to the server and kept in the session.
 */
public class MyInfoTest extends AppTestCase {

    @Test
    public void newNicknameReachesTheServerAndTheSession() {
        signIn();
        Activity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_nick_name).performClick();
        Activity input = Screens.openNext();
        EditText name = (EditText) input.findViewById(R.id.et_name);
        assertEquals("小明妈妈", name.getText().toString());

        name.setText(" ");
        input.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入姓名~", ShadowToast.getTextOfLatestToast());

        name.setText("小明爸爸");
        Screens.idle();
        input.findViewById(R.id.tv_confirm).performClick();
        assertTrue(input.isFinishing());
        waitFor(() -> "小明爸爸".equals(SharedPreferencesUtils.getInstance().getString("userName")));
        assertEquals("小明爸爸", ((TextView) info.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("小明爸爸", StandInServer.users().get(0).get("nickName").getAsString());
    }
}
