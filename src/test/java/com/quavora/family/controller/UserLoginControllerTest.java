/*
 * Drives UserLoginController end to end against StandInServer. Each login call installs a callback
 * that collects replies into mReplies, starts the request with setParam and pumps the main looper
 * until the first reply arrives. The failure callback fails the test, so a wrong password must
 * still come back as a success that carries an errorResponse.
 */
package com.quavora.family.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quavora.family.AppTestCase;
import com.quavora.family.bean.UserLogin;
import com.quavora.family.listener.ApiCallBack;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A request leaves the app signed, reaches the server and comes back decoded.
 */
public class UserLoginControllerTest extends AppTestCase {

    private final List<UserLogin> mReplies = new ArrayList<>();

    private UserLogin login(String phone, String password) {
        UserLoginController controller = new UserLoginController();
        controller.setApiCallBack(new ApiCallBack<UserLogin>() {
            @Override
            public void onFail(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onSuccess(UserLogin response) {
                mReplies.add(response);
            }
        });
        // Clearing before setParam makes the wait below see only this call's reply, since mReplies
        // is shared by both logins in the test.
        mReplies.clear();
        controller.setParam(phone, password);
        waitFor(() -> !mReplies.isEmpty());
        return mReplies.get(0);
    }

    @Test
    public void rightPasswordReturnsTheStoredUserAndAWrongOneTheServersMessage() {
        UserLogin ok = login("13800000001", "123456");
        assertEquals(1, ok.userLoginResponse.user.id);
        assertEquals("p1", ok.userLoginResponse.user.hxUsername);
        assertNull(ok.errorResponse);

        UserLogin wrong = login("13800000001", "654321");
        assertNull(wrong.userLoginResponse);
        assertEquals("密码错误", wrong.errorResponse.subMsg);
    }
}
