/*
 * Opens a teacher profile from a Teacher carrying only id 3 plus a name extra, then checks the
 * course list, both bottom tabs and the screen a course row opens. text, row, click and
 * nextStarted come from sibling tests, and tab reaches each pager page's list through the fragment
 * the adapter returns.
 */
package com.quavora.family.ui;

import static com.quavora.family.ui.ClassSingleActivityTest.text;
import static com.quavora.family.ui.LearnSearchActivityTest.click;
import static com.quavora.family.ui.LearnSearchActivityTest.nextStarted;
import static com.quavora.family.ui.LearnSearchActivityTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.bean.Teacher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A teacher's profile with the courses, the experience tab and the parents' comments.
 */
public class TeacherSingleActivityTest extends AppTestCase {

    private static RecyclerView tab(ViewPager pager, int position) {
        // Works only while that page's fragment has a view; for a page not yet created getView is
        // null and this throws.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return (RecyclerView) page.findViewById(R.id.recycle_view);
    }

    @Test
    public void aTeacherShowsCoursesExperienceAndComments() {
        signIn();
        Teacher teacher = new Teacher();
        // Only the id is set; the tags, courses and comments checked below come back from the
        // server for teacher 3.
        teacher.teacherId = 3;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherSingleActivity.class)
                .putExtra("data", teacher).putExtra("name", "张琴");
        ActivityController<TeacherSingleActivity> controller = Robolectric.buildActivity(TeacherSingleActivity.class, intent).setup();
        final View root = controller.get().findViewById(R.id.main_content);
        final RecyclerView courses = (RecyclerView) root.findViewById(R.id.recycle_view_class);
        // The two courses mark the load as done before the header is read.
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("张琴", text(root, R.id.tv_name));
        assertEquals("钢琴十级", text(root, R.id.tv_tags0));

        ViewPager pager = (ViewPager) root.findViewById(R.id.cvp_bottom);
        // Written 1 + 2: one row sits before the two experience entries, so the first entry is row
        // 1.
        assertEquals(1 + 2, tab(pager, 0).getAdapter().getItemCount());
        assertEquals("音乐学院钢琴专业", text(row(tab(pager, 0), 1), R.id.tv_content));
        final RecyclerView comments = tab(pager, 1);
        // The comments tab loads on its own, hence its own wait; row 0 holds the percentage and
        // rows 1 and 2 the comments.
        waitFor(() -> comments.getAdapter().getItemCount() == 1 + 2);
        assertEquals("50.0%", text(row(comments, 0), R.id.tv_green_per));
        assertEquals("进度有点快", text(row(comments, 1), R.id.tv_content));
        assertEquals("围棋入门", text(row(comments, 1), R.id.tv_class_name));

        click(row(courses, 0));
        Intent course = nextStarted();
        assertEquals(ClassSingleActivity.class.getName(), course.getComponent().getClassName());
        // The teacher id from the opening intent is passed on to the course screen.
        assertEquals(3, course.getIntExtra("teacher_id", 0));
        // Destroying the activity ends it and its fragments within this test.
        controller.destroy();
    }
}
