package com.quavora.family.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavora.family.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Moving through the app's screens the way a user does, for the tests of this package.
 */
final class Screens {

    private Screens() {
    }

    /** Runs what is due on the main looper, e.g. the re-enabling of a button after a tap. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last and that no test has opened yet, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and shows the screen the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the app started last. */
    static <T extends Activity> T openNext() {
        return open(next());
    }

    /** Taps the row showing text in the screen's list and returns the screen it starts, if any. */
    static Intent tapRow(Activity screen, String text) {
        idle();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i).findViewById(R.id.tv_name);
            if (text.equals(row.getText().toString())) {
                list.getChildAt(i).performClick();
                return next();
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Goes through the region screens the app started, tapping one name on each. */
    static void pickRegion(String... names) {
        Intent intent = next();
        for (String name : names) {
            intent = tapRow(open(intent), name);
        }
    }

    /** Confirms the picker popup shown last. */
    static void confirmPopup() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ok).performClick();
    }
}
