package com.quavora.family.adapter;

import static com.quavora.family.ui.LearnSearchActivityTest.click;
import static com.quavora.family.ui.LearnSearchActivityTest.nextStarted;
import static com.quavora.family.ui.LearnSearchActivityTest.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.bean.CourseType;
import com.quavora.family.bean.LearnTab2;
import com.quavora.family.ui.SearchResultActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J27: the learning page's category tiles open the course results of their category; the second
 * grid's tiles, which carry no teacher, open the teacher results.
 */
public class LearnTabAdapterTest extends AppTestCase {

    private ActivityController<SearchResultActivity> mResults;

    private RecyclerView results(Intent intent) {
        mResults = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        final RecyclerView list = (RecyclerView) mResults.get().findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void aCategoryTileShowsItsCoursesAndASecondGridTileTheTeachers() {
        signIn();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(page);
        grid.setLayoutManager(new LinearLayoutManager(page));
        page.setContentView(grid);
        LearnTabAdapter tabs = new LearnTabAdapter(page);
        CourseType music = new CourseType();
        music.courseTypeName = "音乐";
        tabs.addItems(Collections.singletonList(music));
        grid.setAdapter(tabs);
        click(row(grid, 0));
        Intent intent = nextStarted();
        assertEquals(1, intent.getIntExtra("type", 0));
        RecyclerView courses = results(intent);
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("少儿钢琴启蒙班", ((TextView) row(courses, 0).findViewById(R.id.tv_name)).getText().toString());
        mResults.destroy();

        LearnTabTwoAdapter tabs2 = new LearnTabTwoAdapter(page);
        LearnTab2 teachers = new LearnTab2();
        teachers.tabName = "名师";
        teachers.tabNameColor = R.color.app_main_color;
        teachers.tabImage = R.mipmap.ic_launcher;
        tabs2.addItems(Collections.singletonList(teachers));
        grid.setAdapter(tabs2);
        click(row(grid, 0));
        // The teachers who give courses: 张琴 and 陈文.
        assertEquals(2, results(nextStarted()).getAdapter().getItemCount());
        mResults.destroy();
    }
}
