/*
 * Covers the message page of HomeActivity and the screens it leads to, each reached by tapping an
 * entry and then opening the intent that tap started. openStarted() consumes the next started
 * intent, checks its target and builds that screen, and every controller built this way goes into
 * mOpened, which the @After method destroys in reverse order. Lists are read through
 * BaseRecyclerViewAdapter's mDataList and through rows that row() lays out first. Replies arrive
 * asynchronously, so each check of them waits on a condition, and settle() lets late replies land
 * before an exact count is taken. The push test instead registers its own EventBus subscriber and
 * sends broadcasts without any screen.
 */
package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.Contact;
import com.quavora.family.bean.HomeWork;
import com.quavora.family.bean.HxUserList;
import com.quavora.family.fragment.ContactListFragment;
import com.quavora.family.param.ChangeChildParam;
import com.quavora.family.param.PushParam;
import com.quavora.family.util.SharedPreferencesUtils;

import comm.hyphenate.chatuidemo.ui.ChatActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The home screen's message page and what it leads to: notices, homework, teacher conversations and
 * the class address book with the chat screen, push messages, the learning path and the timetable.
 */
public class MessagePageTest extends AppTestCase {

    /**
     * Controllers in the order they were built, covering screens opened with a given intent,
     * started screens and home screens.
     */
    private final List<ActivityController<? extends Activity>> mOpened = new ArrayList<>();

    /** Destroys the screens, so their lists leave the event bus and their requests stop. */
    @After
    public void closeScreens() {
        // Reversing first destroys later screens before the screens that opened them, ending with
        // the home screen.
        Collections.reverse(mOpened);
        for (ActivityController<? extends Activity> screen : mOpened) {
            screen.destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        mOpened.add(controller);
        return controller.get();
    }

    /** The screen the app started last, opened with the intent it sent. */
    private <T extends Activity> T openStarted(Class<T> screen) {
        // This consumes the intent, so the assertion fails when the last tap started no screen, or
        // started a different one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The home screen, which opens on its message page. */
    private HomeActivity home() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        mOpened.add(home);
        return home.get();
    }

    /** Taps and lets the main looper run, which also lets ButterKnife take the next tap. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycle_view);
    }

    private static BaseRecyclerViewAdapter<?> adapter(RecyclerView list) {
        // The cast gives the tests access to mDataList, so they can find rows by their data rather
        // than by position alone.
        return (BaseRecyclerViewAdapter<?>) list.getAdapter();
    }

    private static View row(RecyclerView list, int position) {
        // Unlike the shared helper, this lets the list measure up to 4000 pixels tall and then
        // lays it out at the height it chose, so longer lists still get all their rows bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searching from the decor view covers the whole window of the screen.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Runs the main looper a while longer, so replies still on their way arrive. */
    private static void settle() {
        // The deadline is fixed once, before the lambda, so the condition keeps failing until 500
        // ms of wall-clock time have passed while waitFor keeps running.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void aClassNoticeOpensWithItsFullText() {
        signIn();
        // On the home screen, the class notice entry starts the notice list.
        click(home().findViewById(R.id.rl_class_notify));
        RecyclerView notices = list(openStarted(MessageNotifyActivity.class));
        waitFor(() -> adapter(notices).getItemCount() == 2);
        // Row 0 carries a "read full text" link to the notice.
        assertEquals("阅读全文", text(row(notices, 0), R.id.tv_look_info));

        click(row(notices, 0));
        Activity notice = openStarted(ClassNotifySingleActivity.class);
        assertEquals("李强", text(notice, R.id.tv_send_name));
        assertEquals("2016-05-24 17:00:00", text(notice, R.id.tv_create_time));
        assertEquals("数学单元测验安排在周四。", text(notice, R.id.tv_content));
    }

    @Test
    public void switchingTheChildReloadsTheNoticesAndTheSchoolYearsInPlace() {
        signIn();
        // Both screens stay open at once, so that one event reaches each of them.
        RecyclerView notices = list(open(MessageNotifyActivity.class, new Intent().putExtra("type", "CLASS")));
        RecyclerView years = list(open(StudyFocusActivity.class, null));
        waitFor(() -> adapter(notices).getItemCount() == 2 && adapter(years).getItemCount() == 4);

        // The class id is written before the event is posted, so any reload the event triggers
        // reads class 1012.
        SharedPreferencesUtils.getInstance().putInt("classId", 1012);
        EventBus.getDefault().post(new ChangeChildParam());
        // One notice for class 1012, against two for the class the session started with.
        waitFor(() -> adapter(notices).getItemCount() == 1);
        assertEquals("本周轮到二班值日。", text(row(notices, 0), R.id.tv_content));
        // settle() lets any late reply reach the years list before its count is taken again.
        settle();
        assertEquals(4, adapter(years).getItemCount());
    }

    @Test
    public void aCheckedHomeworkOpensCheckedFromTheReloadedList() {
        signIn();
        click(home().findViewById(R.id.rl_home_work));
        RecyclerView homework = list(openStarted(HomeworkListActivity.class));
        waitFor(() -> adapter(homework).getItemCount() == 2);
        click(row(homework, 0));
        Activity single = openStarted(HomeworkSingleActivity.class);
        assertEquals("完成练习册第12页。", text(single, R.id.tv_content));
        assertEquals("未检查", text(single, R.id.tv_check_status));

        // The check button sends the check. The single screen updates its status, and the list
        // behind it reloads, so its first item's checkStatus becomes 1.
        click(single.findViewById(R.id.btn_check));
        waitFor(() -> "已检查".equals(text(single, R.id.tv_check_status)));
        waitFor(() -> ((HomeWork) adapter(homework).mDataList.get(0)).checkStatus == 1);

        click(row(homework, 0));
        Activity again = openStarted(HomeworkSingleActivity.class);
        // Opening the row again, after the reload, shows the item as checked, while the read
        // status stays unread.
        assertEquals("已检查", text(again, R.id.btn_check));
        assertEquals("未查收", text(again, R.id.tv_read_status));
    }

    @Test
    public void aMessageToATeacherFromTheAddressBookShowsInTheTeachersList() {
        signIn();
        // EMClient.reset() runs before the home screen is built, so the chat state the test uses
        // starts from that reset.
        EMClient.reset();
        HomeActivity home = home();
        click(home.findViewById(R.id.rl_contact));
        RecyclerView contacts = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof ContactListFragment) {
                // The address book is a fragment of the home screen, so its list is taken from the
                // fragment's view.
                contacts = (RecyclerView) page.getView().findViewById(R.id.recycle_view);
            }
        }
        // contacts is assigned inside the loop, so it is not effectively final; this copy is,
        // which lets the lambdas use it.
        RecyclerView book = contacts;
        waitFor(() -> adapter(book).getItemCount() == 4);
        assertEquals("一年级(1)班", text(row(book, 0), R.id.tv_class_name));
        // Row 0 of the address book is the class header, so a contact's row is its mDataList index
        // plus one. For example, index 1 gives row 2.
        int li = 1 + adapter(book).mDataList.indexOf(find(adapter(book).mDataList, "李强"));
        assertEquals("数学老师", text(row(book, li), R.id.tv_role));

        click(row(book, li));
        Activity chat = openStarted(ChatActivity.class);
        // The chat screen's input bar is reached by child positions: the third child of the
        // content root's first child. Within the bar, child 0 is the text field and child 1 the
        // send button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        ((EditText) bar.getChildAt(0)).setText("周四的测验要带什么？");
        click(bar.getChildAt(1));
        // The server's conversation list for user 1 is polled until it names the teacher id t2,
        // which means the message has been recorded there.
        waitFor(() -> conversationsOnServer().contains("\"t2\""));

        click(home.findViewById(R.id.rl_contact_message));
        RecyclerView teachers = list(openStarted(ContactMessageActivity.class));
        // Waiting for at least three rows, then settling and asserting exactly three, also shows
        // that no extra row arrives late.
        waitFor(() -> adapter(teachers).getItemCount() >= 3);
        settle();
        assertEquals(3, adapter(teachers).getItemCount());
        // This list has no header, so a teacher's mDataList index is also its row position.
        int t2 = adapter(teachers).mDataList.indexOf(find(adapter(teachers).mDataList, "李强"));
        assertEquals("周四的测验要带什么？", text(row(teachers, t2), R.id.tv_message_content));
        int t1 = adapter(teachers).mDataList.indexOf(find(adapter(teachers).mDataList, "王芳"));
        // A teacher the parent has not written to shows an empty message line.
        assertEquals("", text(row(teachers, t1), R.id.tv_message_content));

        click(row(teachers, t2));
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), again.getComponent().getClassName());
        // Tapping a teacher's row opens the chat screen keyed by that teacher's chat user id.
        assertEquals("t2", again.getStringExtra("userId"));
    }

    /**
     * Rows must be Contact or HxUserList, because anything else is cast to HxUserList. The lookup
     * matches on nickName and throws an AssertionError naming the person when none matches.
     */
    private static Object find(List<?> rows, String name) {
        for (Object row : rows) {
            if (name.equals(row instanceof Contact ? ((Contact) row).nickName : ((HxUserList) row).nickName)) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    private static String conversationsOnServer() {
        // Sends a plain GET to the configured api_base_url, outside the app's own client, and
        // decodes the whole body as UTF-8.
        try (InputStream in = new URL(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
                + "rest?method=cfsStudent.hx.conversations.get&userId=1").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked so that the method can be called from a
            // waitFor lambda.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void aCustomPushOfAKnownTypeIsPostedAndOthersAreDropped() {
        final List<PushParam> posted = new ArrayList<>();
        // An anonymous subscriber that records each PushParam posted on the default EventBus.
        Object subscriber = new Object() {
            @Subscriber
            void push(PushParam param) {
                posted.add(param);
            }
        };
        EventBus.getDefault().register(subscriber);
        try {
            for (String type : new String[]{"DYNAMIC", "TRYST"}) {
                // The broadcast carries the same action and category JPush uses for custom
                // messages, with the message JSON in EXTRA_MESSAGE.
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                        .addCategory("com.quavora.family")
                        .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"type\":\"" + type + "\",\"content\":\"家长会改到周五\"}"));
                // The receiver runs on the main looper, so each broadcast is handled before the
                // next one is sent.
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Unregistered in finally, so a failed broadcast does not leave the subscriber on the
            // shared bus for later tests.
            EventBus.getDefault().unregister(subscriber);
        }
        // Only the TRYST message is posted; DYNAMIC is dropped. The notification count and content
        // come from that TRYST message alone.
        assertEquals(1, posted.size());
        assertEquals("TRYST", posted.get(0).type);
        assertEquals(1, SharedPreferencesUtils.getInstance().getInt("notifyCount"));
        assertEquals("家长会改到周五", SharedPreferencesUtils.getInstance().getString("notifyContent"));
    }

    @Test
    public void theLearningPathLeadsFromTheSchoolYearsToOneCoursesExamScores() {
        signIn();
        click(home().findViewById(R.id.rl_study_focus));
        Activity focus = openStarted(StudyFocusActivity.class);
        assertEquals("王小明", text(focus, R.id.tv_child_name));
        RecyclerView years = list(focus);
        // A header, the school's two years (the latest first) and a footer.
        waitFor(() -> adapter(years).getItemCount() == 4);
        assertEquals("2015年09月01日 至 2016年01月31日", text(row(years, 2), R.id.tv_duration));

        click(row(years, 2));
        RecyclerView courses = list(openStarted(LearnCourseListActivity.class));
        waitFor(() -> adapter(courses).getItemCount() == 2);
        // The order of the two courses is not fixed, so the math row is chosen by its name before
        // its score is read.
        int math = "数学".equals(text(row(courses, 0), R.id.tv_name)) ? 0 : 1;
        assertEquals("94.0分", text(row(courses, math), R.id.tv_lastScore));

        click(row(courses, math));
        Activity exam = openStarted(ExamSingleActivity.class);
        RecyclerView scores = list(exam);
        // The exam screen lists a header followed by the course's two exams, which is three rows.
        waitFor(() -> adapter(scores).getItemCount() == 3);
        assertEquals("数学成绩详情", text(row(scores, 0), R.id.tv_course_name));
        assertEquals("期中考试", text(row(scores, 1), R.id.tv_exam_name));
        assertEquals("88.0分", text(row(scores, 1), R.id.tv_exam_score));
        assertEquals("94.0分", text(row(scores, 2), R.id.tv_exam_score));
    }

    @Test
    public void theTimetableShowsTheSeededWeek() {
        signIn();
        click(home().findViewById(R.id.rl_course_table));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseTableActivity.class.getName(), intent.getComponent().getClassName());
        // The week arrives before the screen's first layout, as it may on a slow device.
        ActivityController<CourseTableActivity> controller = Robolectric.buildActivity(CourseTableActivity.class, intent).create().start();
        mOpened.add(controller);
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        Activity table = controller.resume().visible().get();
        LinearLayout monday = (LinearLayout) table.findViewById(R.id.ll_column1);
        // Monday's column holds five lessons, one cell per slot.
        waitFor(() -> monday.getChildCount() == 5);
        String[] lessons = {"语文", "数学", "英语", "体育", "美术"};
        for (int i = 0; i < lessons.length; i++) {
            assertEquals(lessons[i], text(monday.getChildAt(i), R.id.tv_class_name));
        }
        // The cells take the laid-out widths of the day and time columns.
        assertTrue(monday.getChildAt(0).getLayoutParams().width > 0);
        assertTrue(((LinearLayout) table.findViewById(R.id.ll_column0)).getChildAt(0).getLayoutParams().width > 0);
        // "无" is an empty slot.
        assertEquals("", text(((LinearLayout) table.findViewById(R.id.ll_column2)).getChildAt(4), R.id.tv_class_name));
        assertEquals("08:00", text(((LinearLayout) table.findViewById(R.id.ll_column0)).getChildAt(0), R.id.tv_time));
        // with(DayOfWeek.MONDAY) moves to the Monday of the current Monday-to-Sunday week, going
        // back from any later day. The month label and the first day label are expected to follow
        // that Monday.
        LocalDate mondayDate = LocalDate.now().with(DayOfWeek.MONDAY);
        assertEquals(mondayDate.getMonthValue() + "月", text(table, R.id.tv_month));
        assertEquals(String.valueOf(mondayDate.getDayOfMonth()), text(table, R.id.tv_day_w1));
    }
}
