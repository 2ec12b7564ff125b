package com.quavora.family.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.quavora.family.AppTestCase;
import com.quavora.family.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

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

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Taps the view and runs what the tap posted. ButterKnife lets one tap through at a time in
     * the whole process and opens again only when the looper runs, which never happens for a test
     * that ended right after a tap; so it is opened here first.
     */
    static void tap(Activity screen, int id) {
        tap(screen.getWindow().getDecorView(), id);
    }

    static void tap(View screen, int id) {
        idle();
        AppTestCase.openTapGate();
        screen.findViewById(id).performClick();
        idle();
    }

    /** The view of the home screen's page that a fragment of this type shows. */
    static View page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The screen the app started last and that no test has opened yet, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and shows the screen the intent names. */
    static <T extends Activity> T open(Intent intent) {
        return Screens.<T>start(intent).get();
    }

    /** Creates and shows the screen the intent names, with the controller that can end it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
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

    /** Chooses the gallery in the dialog shown last and hands the screen a small picture made here. */
    static void pickPicture(Activity screen) throws IOException {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_picture).performClick();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Answers the screen the given one started for a result, and returns what it had asked. */
    static Intent answer(Activity screen, int resultCode, Intent data) {
        next();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, resultCode, data);
        return asked;
    }

    /**
     * Whether the middle of the picture that Glide shows in the view has this colour, give or take
     * what JPEG changes. Glide fits each picture to its view, so the colour tells the pictures apart;
     * it reads true only under @GraphicsMode(NATIVE).
     */
    static boolean shows(ImageView view, int colour) {
        idle();
        Drawable shown = view.getDrawable() == null ? null : view.getDrawable().getCurrent();
        if (!(shown instanceof GlideBitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((GlideBitmapDrawable) shown).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 24;
    }

    /** The colour of the stand-in server's placeholder for the seed's pictures of this kind. */
    static int placeholder(String kind) {
        try {
            return ImageIO.read(StandInServer.class.getResource("/standin/seed/" + kind + ".png")).getRGB(0, 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
