/*
 * Types feedback on the feedback screen and checks whether the server received it. Trimmed text is
 * sent with the user's id and closes the screen; blank text gets a local toast and sends nothing.
 */
package com.quavora.family.ui;

import static com.quavora.family.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quavora.family.AppTestCase;
import com.quavora.family.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The written feedback reaches the server; an empty text is not sent.
 */
public class FeedBackActivityTest extends AppTestCase {

    /**
     * Each test runs signed in, so the feedback carries user id 1.
     */
    @Before
    public void session() {
        signIn();
    }

    @Test
    public void feedbackReachesTheServerAndClosesTheScreen() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("  希望增加作业提醒  ");
        tap(activity, R.id.tv_confirm);

        waitFor(activity::isFinishing);
        List<JsonObject> feedback = StandInServer.feedback();
        assertEquals(1, feedback.size());
        // Leading and trailing spaces are trimmed before sending.
        assertEquals("希望增加作业提醒", feedback.get(0).get("content").getAsString());
        assertEquals(1, feedback.get(0).get("userId").getAsInt());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankTextIsNotSent() throws InterruptedException {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("   ");
        tap(activity, R.id.tv_confirm);

        // The toast is read without waiting because blank text is refused locally, before any
        // request goes out.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Waiting 300 ms gives any stray request time to reach the server, so an empty list shows
        // nothing was sent.
        Thread.sleep(300);
        assertTrue(StandInServer.feedback().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
