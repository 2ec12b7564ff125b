/*
 * Walks from the learning page of HomeActivity to course results. With the course service flag on,
 * the test finds the learning fragment by its type, waits until the page list and the nested
 * category grid have both been filled, and then follows a course row and a category tile to the
 * screens they start. It reuses the started-intent, layout and click helpers from
 * LearnSearchActivityTest, and results() builds and awaits the result screen.
 */
package com.quavora.family.ui;

import static com.quavora.family.ui.LearnSearchActivityTest.click;
import static com.quavora.family.ui.LearnSearchActivityTest.nextStarted;
import static com.quavora.family.ui.LearnSearchActivityTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.fragment.ExtracurricularLearnFragment;
import com.quavora.family.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * On the learning page, a category tile opens the course results of its category and a course
 * row the course.
 */
public class LearningPageTest extends AppTestCase {

    /**
     * Set by results() so the test can destroy the result screen it built before destroying the
     * home screen.
     */
    private ActivityController<SearchResultActivity> mResults;

    private RecyclerView results(Intent intent) {
        mResults = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        final RecyclerView list = (RecyclerView) mResults.get().findViewById(R.id.recycle_view);
        // Waits for the first rows, so the caller can count and read them as soon as the list is
        // returned.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void theLearningPagesCategoryTileShowsItsCoursesAndACourseRowOpensTheCourse() {
        signIn();
        // Written before the build, so the home screen shows the learning tab and its page.
        SharedPreferencesUtils.getInstance().putBoolean("open_course", true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        click(home.get().findViewById(R.id.rl_learn));
        Fragment learn = null;
        // The page is found by its type rather than by its tag, and the loop keeps the last match.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ExtracurricularLearnFragment) learn = f;
        }
        final RecyclerView page = (RecyclerView) learn.getView().findViewById(R.id.recycle_view);
        // The header and the middle row, then the three courses of the school.
        waitFor(() -> page.getAdapter().getItemCount() == 2 + 3);
        // The categories come in their own reply; laying the page out binds them to the grid.
        final RecyclerView tiles = (RecyclerView) row(page, 0).findViewById(R.id.recycle_view_tab);
        // The categories arrive in a separate reply, so each poll lays the page out again and
        // rebinds header row 0; without that the grid would keep its old, empty adapter.
        waitFor(() -> {
            row(page, 0);
            return tiles.getAdapter().getItemCount() == 3;
        });

        // Row 2 is the first course: row 0 is the header and row 1 the middle row.
        click(row(page, 2));
        Intent course = nextStarted();
        assertEquals(ClassSingleActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(3, course.getIntExtra("teacher_id", 0));

        assertEquals("音乐", ((TextView) row(tiles, 0).findViewById(R.id.tv_tab)).getText().toString());
        click(row(tiles, 0));
        Intent intent = nextStarted();
        // A category tile opens the results with type 1, the course list, and carries the category
        // on the intent that results() builds from.
        assertEquals(1, intent.getIntExtra("type", 0));
        RecyclerView courses = results(intent);
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("少儿钢琴启蒙班", ((TextView) row(courses, 0).findViewById(R.id.tv_name)).getText().toString());
        // Destroyed in reverse order of building, the result screen first and then the home
        // screen.
        mResults.destroy();
        home.destroy();
    }
}
