/*
 * Opens one course's detail screen by teacher and course id and waits until the server's data
 * fills the name, description, teacher, picture and comment tab. It then taps the favourite menu
 * item twice. The first tap must add the course to the favourites list, and the second must take
 * it back out.
 */
package com.quavora.family.ui;

import static com.quavora.family.ui.LearnSearchActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A course's detail with its description and comment tabs, favourite and unfavourite.
 */
public class ClassSingleActivityTest extends AppTestCase {

    /**
     * Reads the text of the TextView under root with this id.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Native graphics are requested for this test, which checks which picture the course image
     * view shows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDetailShowsBothTabsAndAFavouriteShowsInTheFavouritesUntilTakenBack() {
        signIn();
        // The course to show is chosen by the teacher_id and course_id extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassSingleActivity.class)
                .putExtra("teacher_id", 3).putExtra("course_id", 1);
        ActivityController<ClassSingleActivity> controller = Robolectric.buildActivity(ClassSingleActivity.class, intent).setup();
        final Activity detail = controller.get();
        waitFor(() -> "少儿钢琴启蒙班".equals(text(detail.getWindow().getDecorView(), R.id.tv_class_name)));
        // The description line is built from the class size and the number already signed up.
        assertEquals("班级人数6人,已经报名2人", text(detail.getWindow().getDecorView(), R.id.tv_class_desc));
        assertEquals("张琴", text(detail.getWindow().getDecorView(), R.id.tv_teacher_name));
        final ImageView picture = (ImageView) detail.findViewById(R.id.iv_class_image);
        waitFor(() -> Screens.shows(picture, Screens.placeholder("course")));
        View pager = detail.findViewById(R.id.cvp_bottom);
        waitFor(() -> "老师很有耐心，孩子很喜欢".equals(commentOf(pager)));

        // The same menu item adds the favourite here and removes it when tapped again below.
        shadowOf(detail).clickMenuItem(R.id.menu_add_collection);
        waitFor(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        ActivityController<MyCollectionActivity> favourites = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        final RecyclerView list = (RecyclerView) favourites.get().findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("少儿钢琴启蒙班", text(row(list, 0), R.id.tv_name));
        // The favourites screen is destroyed before the second tap, so only the detail screen
        // handles it.
        favourites.destroy();

        shadowOf(detail).clickMenuItem(R.id.menu_add_collection);
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        controller.destroy();
    }

    /**
     * Returns null until the comment tab has inflated its row. This lets waitFor keep polling
     * instead of failing on a missing view.
     */
    private static String commentOf(View pager) {
        TextView content = (TextView) pager.findViewById(R.id.tv_content);
        return content == null ? null : content.getText().toString();
    }
}
