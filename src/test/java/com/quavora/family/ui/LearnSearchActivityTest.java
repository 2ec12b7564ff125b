/*
 * Drives the learning search flow under Robolectric: LearnSearchActivity takes a keyword, hot word
 * or history entry and starts SearchResultActivity, which each test then builds from that very
 * intent so the extras carry over. Results, category switching and the history list are checked
 * through helpers that consume started intents, lay out a list so its rows exist, and click with
 * the main looper idled afterwards. nextStarted, row and click are public static, so
 * LearningPageTest imports and reuses them.
 */
package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.bean.Teacher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen (hot words, history, category) and its results for teachers and courses.
 */
public class LearnSearchActivityTest extends AppTestCase {

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The row's view at the position, once the list has laid it out.
     */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView only creates view holders during layout. Measuring at an exact 480 by
        // 2000 pixels and laying out binds every row that fits in that height, and
        // findViewHolderForAdapterPosition finds no holder for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks and lets the main looper run, which also lets ButterKnife take the next click.
     */
    public static void click(View view) {
        view.performClick();
        // idleMainLooper runs everything the click posted, including any screen start, before the
        // caller reads the started-intent queue.
        ShadowLooper.idleMainLooper();
    }

    private static void search(Activity activity, String text) {
        EditText content = (EditText) activity.findViewById(R.id.et_content);
        content.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH invokes the field's editor-action listener
        // as the keyboard's search key would, so no key events are needed.
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aKeywordFindsTeachersAndInTheCourseCategoryCoursesWhichOpen() {
        signIn();
        ActivityController<LearnSearchActivity> searchScreen = Robolectric.buildActivity(LearnSearchActivity.class).setup();
        // A keyword search starts the result screen; this intent is read from the queue right
        // after.
        search(searchScreen.get(), "钢琴");
        Intent results = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());

        // The result screen is built from the intent the search sent, so it receives the keyword
        // and type that the search chose.
        ActivityController<SearchResultActivity> resultScreen = Robolectric.buildActivity(SearchResultActivity.class, results).setup();
        Activity result = resultScreen.get();
        final RecyclerView list = (RecyclerView) result.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // A teacher result reacts to a tap on its ll_teacher child rather than on the whole row,
        // so the click goes there.
        click(row(list, 0).findViewById(R.id.ll_teacher));
        Intent teacher = nextStarted();
        assertEquals(TeacherSingleActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("张琴", ((Teacher) teacher.getParcelableExtra("data")).name);

        click(result.findViewById(R.id.tv_select_category));
        // Picking the course entry in the category popup changes the label and reloads the list
        // with course results.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_kecheng));
        assertEquals("课程", ((TextView) result.findViewById(R.id.tv_select_category)).getText().toString());
        // This waits again because the switch reloads the list, and row 0 must belong to the new
        // data before it is read.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("少儿钢琴启蒙班", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(list, 0));
        Intent course = nextStarted();
        assertEquals(ClassSingleActivity.class.getName(), course.getComponent().getClassName());
        // Both ids come from the course row that was tapped: course 1 taught by teacher 3.
        assertEquals(1, course.getIntExtra("course_id", 0));
        assertEquals(3, course.getIntExtra("teacher_id", 0));
        // Both screens are destroyed before the fresh search screen below is built, so only one
        // instance loads the hot words.
        resultScreen.destroy();
        searchScreen.destroy();

        // The searched word is a hot word now, listed once beside the seeded words.
        final RecyclerView hot = (RecyclerView) Robolectric.buildActivity(LearnSearchActivity.class).setup().get()
                .findViewById(R.id.recycle_view_hot_search);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // Three rows here show that the searched word was stored once alongside the hot words
        // already present.
        assertEquals(3, hot.getAdapter().getItemCount());
    }

    @Test
    public void aNewSearchWithoutResultsEmptiesTheCourseAndTheTeacherList() {
        signIn();
        // Type 1 is what a category tile on the learning page sends for course results, and type 2
        // is what a plain keyword search sends, so the loop covers both result lists.
        for (int type : new int[] {1, 2}) {
            ActivityController<SearchResultActivity> result = Robolectric.buildActivity(SearchResultActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("type", type).putExtra("data", "钢琴")).setup();
            RecyclerView list = (RecyclerView) result.get().findViewById(R.id.recycle_view);
            // The first rows must have arrived before the new search; otherwise an empty list
            // would only mean the load had not finished.
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            // The result screen has its own search field, and a new search from there replaces the
            // current results.
            search(result.get(), "无此课程");
            waitFor(() -> list.getAdapter().getItemCount() == 0);
            result.destroy();
        }
    }

    @Test
    public void hotWordsAndHistorySearchAgainANewSearchLeadsTheHistoryAndClearAllEmptiesIt() {
        signIn();
        ActivityController<LearnSearchActivity> controller = Robolectric.buildActivity(LearnSearchActivity.class).setup();
        Activity search = controller.get();
        final RecyclerView hot = (RecyclerView) search.findViewById(R.id.recycle_view_hot_search);
        RecyclerView history = (RecyclerView) search.findViewById(R.id.recycle_view_search_history);
        View historyBox = search.findViewById(R.id.ll_search_history);
        assertEquals(View.GONE, historyBox.getVisibility());

        // An empty search only shows a toast: nothing is started, as the null from nextStarted
        // confirms.
        search(search, "");
        assertEquals("您还没有输入搜索内容呢~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        waitFor(() -> hot.getAdapter().getItemCount() == 3);
        // The hot word at row 1 starts a search for that word, with the word in the "data" extra.
        click(row(hot, 1));
        assertEquals("英语", nextStarted().getStringExtra("data"));
        search(search, "围棋");
        // The intent is consumed only so that the next nextStarted() returns the search that
        // follows.
        nextStarted();
        search(search, "英语");
        assertEquals(2, nextStarted().getIntExtra("type", 0));
        // The repeated word moves to the front; the last row is the clear-all row.
        assertEquals(View.VISIBLE, historyBox.getVisibility());
        // The history merges duplicates: after three searches of two distinct words it holds two
        // word rows plus the clear-all row, three in total.
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals("英语", ((TextView) row(history, 0)).getText().toString());
        click(row(history, 1));
        assertEquals("围棋", nextStarted().getStringExtra("data"));

        click(row(history, 2));
        // The negative button of the clear-all dialog is the one that empties the history, as the
        // hidden box afterwards shows.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(View.GONE, historyBox.getVisibility());
        controller.destroy();
    }
}
