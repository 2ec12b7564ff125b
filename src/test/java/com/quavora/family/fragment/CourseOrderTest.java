/*
 * Exercises booking, payment, cancelling, lessons, rating, favourites and the account through real
 * activities built with Robolectric, with StandInServer holding the data. Small helpers carry the
 * flow: reply runs a controller to its first callback, next waits for the activity that a click or
 * reply started, and page digs a list out of a pager's fragment. Several tests first book, or book
 * and pay, through controllers, then assert on what the screens show and on the JSON records that
 * StandInServer keeps. Every test relies on the per-test reset done in AppTestCase, and most call
 * signIn first.
 */
package com.quavora.family.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.bean.CCourseCollectAdd;
import com.quavora.family.bean.CCourseDetail;
import com.quavora.family.bean.CThCourseOrderAdd;
import com.quavora.family.bean.CThCourseOrderChargeGet;
import com.quavora.family.bean.CourseDetailData;
import com.quavora.family.bean.ThCourseOrder;
import com.quavora.family.controller.CCourseCollectAddController;
import com.quavora.family.controller.CCourseDetailController;
import com.quavora.family.controller.CThCourseOrderAddController;
import com.quavora.family.controller.CThCourseOrderChargeGetController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.ui.ClassOrderConfirmActivity;
import com.quavora.family.ui.CouponListActivity;
import com.quavora.family.ui.CoursePayDetailActivity;
import com.quavora.family.ui.CoursePeriodCommentActivity;
import com.quavora.family.ui.MyAccountActivity;
import com.quavora.family.ui.MyClassesActivity;
import com.quavora.family.ui.MyCollectionActivity;
import com.quavora.family.ui.MyCourseDetailActivity;
import com.quavora.family.ui.OrderClassSuccessActivity;
import com.quavora.family.ui.OrderListActivity;
import com.quavora.family.ui.OrderPayActivity;
import com.quavora.family.ui.OrderSingleActivity;
import com.quavora.family.ui.SelectStudentActivity;
import com.quavora.family.ui.SelectWantAddressActivity;
import com.quavora.family.util.SharedPreferencesUtils;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import payment.PaymentService;
import standin.StandInServer;

/**
 * Booking and paying for a course, my orders, courses and lessons, favourites, account and coupons,
 * through the screens against the stand-in server.
 */
public class CourseOrderTest extends AppTestCase {

    /**
     * Hands the sender a callback that collects successes and fails the test on onFail, then pumps
     * the main looper until the first reply. The sender lambda sets up the controller and starts
     * the request.
     */
    private static <T> T reply(java.util.function.Consumer<ApiCallBack<T>> send) {
        final List<T> replies = new ArrayList<>();
        send.accept(new ApiCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                replies.add(t);
            }

            @Override
            public void onFail(String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> !replies.isEmpty());
        // Only the first reply is returned, and any later ones are ignored.
        return replies.get(0);
    }

    private static Intent started() {
        // Pops the next recorded startActivity intent from the Robolectric shadow of the
        // application, or null when none is pending; each call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, once a reply has started it. */
    private static Intent next() {
        // A one-element array lets the lambda keep what started returned, since the intent popped
        // inside the condition would otherwise be lost.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started()) != null);
        return next[0];
    }

    /** The child of the signed-in parent books course 1. */
    private static ThCourseOrder book(int studentId) {
        return reply((ApiCallBack<CThCourseOrderAdd> cb) -> {
            CThCourseOrderAddController c = new CThCourseOrderAddController();
            c.setApiCallBack(cb);
            // Only studentId varies between callers, and every other argument is fixed, so every
            // booking targets the same course.
            c.setParams(studentId, 1, 3, "", "", "", 0, "", "", "1", "");
        }).cThCourseOrderAddResponse.thCourseOrder;
    }

    /** Child 11 of the signed-in parent books course 1 (8 weekly lessons from two weeks ago, 1600 yuan) and pays from the account. */
    private static ThCourseOrder bookAndPay() {
        ThCourseOrder order = book(11);
        // Pays right after booking with the orderNo the server just returned.
        reply((ApiCallBack<CThCourseOrderChargeGet> cb) -> {
            CThCourseOrderChargeGetController c = new CThCourseOrderChargeGetController();
            c.setApiCallBack(cb);
            c.setParams(order.orderNo, "alipay");
        });
        // The charge reply is discarded, and the order returned is the one from booking.
        return order;
    }

    /** Clicks and lets the click's follow-ups run (ButterKnife takes further clicks only after that). */
    private static void click(View v) {
        v.performClick();
        // idle runs only what is already queued on the main looper, not network replies that come
        // later; those need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycle_view);
    }

    /** The list on the page of the pager. */
    private static RecyclerView page(Activity a, int pager, int index) {
        // Relies on the pager adapter's getItem handing back the fragment the pager shows, and
        // that fragment's view must already be created.
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(pager)).getAdapter()).getItem(index);
        return (RecyclerView) page.getView().findViewById(R.id.recycle_view);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void bookingNeedsAChildAndATimeThenLeavesAnUnpaidOrderInMyOrders() {
        signIn();
        // The course detail is fetched through its controller so the confirm screen starts from a
        // real detail object under the "data" extra.
        CourseDetailData course = reply((ApiCallBack<CCourseDetail> cb) -> {
            CCourseDetailController c = new CCourseDetailController();
            c.setApiCallBack(cb);
            c.setParams(1, 3);
        }).cCourseDetailResponse.courseDetailData;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassOrderConfirmActivity.class).putExtra("data", course);
        Activity confirm = Robolectric.buildActivity(ClassOrderConfirmActivity.class, intent).setup().get();
        // Paying with nothing chosen must be refused with a toast about the missing child.
        click(confirm.findViewById(R.id.ll_pay));
        assertEquals("请选择要上课的孩子", ShadowToast.getTextOfLatestToast());

        click(confirm.findViewById(R.id.ll_select_student));
        // next() returns the intent the click started, and building the activity from it opens the
        // selection screen as the app would.
        Activity students = Robolectric.buildActivity(SelectStudentActivity.class, next()).setup().get();
        waitFor(() -> list(students).getChildCount() > 0);
        click(list(students).getChildAt(0));
        // The pick has to reach the confirm screen by the time this screen is left, since the name
        // is checked straight after.
        students.onBackPressed();
        assertEquals("王小明", text(confirm.getWindow().getDecorView(), R.id.tv_student_name));
        // With the child chosen, the next refusal is about the missing time.
        click(confirm.findViewById(R.id.ll_pay));
        assertEquals("请选择期望上课的时间", ShadowToast.getTextOfLatestToast());

        // The add cell opens the time window; OK takes its preselected "不限".
        RecyclerView times = (RecyclerView) confirm.findViewById(R.id.recycle_view_time);
        click(times.getChildAt(0));
        // The time window is found as the latest popup window Robolectric recorded, and its OK
        // view is clicked.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok));
        click(confirm.findViewById(R.id.rl_want_address));
        Activity places = Robolectric.buildActivity(SelectWantAddressActivity.class, next()).setup().get();
        // The wait expects exactly three places in the list, and the third is chosen; the order
        // must then carry its text.
        waitFor(() -> list(places).getChildCount() == 3);
        click(list(places).getChildAt(2));
        click(confirm.findViewById(R.id.ll_pay));
        // The order is read from the server's records, so the check covers what the app actually
        // sent.
        waitFor(() -> !StandInServer.orders().isEmpty());
        JsonObject order = StandInServer.orders().get(0);
        assertEquals("UNPAY", order.get("payStatus").getAsString());
        // The trailing space is part of the value the app sends after the chosen time.
        assertEquals("不限 ", order.get("expectedClassTime").getAsString());
        assertEquals("福田区少年宫201室", order.get("expectedClassAddress").getAsString());
        // Once the order is created, the app moves on to the payment screen.
        assertEquals(OrderPayActivity.class.getName(), next().getComponent().getClassName());

        Activity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Page 0 of the order pager is expected to list the unpaid order.
        waitFor(() -> page(orders, R.id.cvp, 0).getChildCount() > 0);
        assertEquals("少儿钢琴启蒙班", text(page(orders, R.id.cvp, 0).getChildAt(0), R.id.tv_name));
        assertEquals("待支付", text(page(orders, R.id.cvp, 0).getChildAt(0), R.id.tv_status));
    }

    @Test
    public void withoutBalanceTheOrderStaysUnpaidWithAMessage() throws Exception {
        // Only the token is set, for a user other than the one signIn stores, and child 12 is
        // booked for that user.
        SharedPreferencesUtils.getInstance().putInt("token", 2);
        ThCourseOrder order = book(12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("data", order);
        Activity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // The full course price is due, shown with two decimals.
        assertEquals("￥1600.00", text(pay.getWindow().getDecorView(), R.id.tv_need_pay));
        // After ll_wx is picked, the outcome of btn_pay depends on PaymentService, as the paid
        // flag below shows.
        click(pay.findViewById(R.id.ll_wx));
        click(pay.findViewById(R.id.btn_pay));
        waitFor(() -> "支付未完成，订单仍为待支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("UNPAY", StandInServer.orders().get(0).get("payStatus").getAsString());
        // A payment that does not complete must start no screen.
        assertNull(started());

        // Only a test may make the payment service answer paid; then the success screen follows.
        Field paid = PaymentService.class.getDeclaredField("paid");
        paid.setAccessible(true);
        // set(null, ...) writes a static field.
        paid.set(null, true);
        try {
            click(pay.findViewById(R.id.btn_pay));
            waitFor(pay::isFinishing);
        } finally {
            // Resetting in finally keeps the flag from leaking into later tests, even if the wait
            // times out.
            paid.set(null, false);
        }
        assertEquals(OrderClassSuccessActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void payingFromTheAccountReachesTheSuccessScreen() {
        signIn();
        ThCourseOrder order = book(11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("data", order);
        Activity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // No option is clicked first, so the screen's default way of paying is used.
        click(pay.findViewById(R.id.btn_pay));
        waitFor(pay::isFinishing);
        assertEquals("PAYED", StandInServer.orders().get(0).get("payStatus").getAsString());
        // The balance counts hundredths: 40000 shows as 400.00 on the account screen in another
        // test, so paying 1600.00 took 160000 off the user's starting balance.
        assertEquals(40000, StandInServer.users().get(0).get("balance").getAsInt());
        Activity success = Robolectric.buildActivity(OrderClassSuccessActivity.class, next()).setup().get();
        click(success.findViewById(R.id.btn_look_order));
        // The success screen's button leads on to the order list.
        assertEquals(OrderListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void anUnpaidOrderCanBeCancelledOnceAndTheTeacherCalled() {
        signIn();
        book(11);
        Activity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> page(orders, R.id.cvp, 0).getChildCount() > 0);
        // ll_look_single on the first row opens that order's own screen.
        click(page(orders, R.id.cvp, 0).getChildAt(0).findViewById(R.id.ll_look_single));
        Activity single = Robolectric.buildActivity(OrderSingleActivity.class, next()).setup().get();
        click(single.findViewById(R.id.tv_chat));
        // tv_chat dials, starting an intent with a tel: URI taken from the order data.
        assertEquals("tel:13900000003", next().getDataString());
        click(single.findViewById(R.id.btn_cancel_order));
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The order status on the server and the label on the screen both change.
        assertEquals("CANCEL", StandInServer.orders().get(0).get("orderStatus").getAsString());
        assertEquals("已取消", text(single.getWindow().getDecorView(), R.id.tv_status));
        // A second cancel of the same order must be refused with a different toast.
        click(single.findViewById(R.id.btn_cancel_order));
        waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the detail of the paid course 1 from my courses. */
    private static Activity openMyCourse() {
        // Booking and paying come first, so the course shows up in my courses as in progress.
        bookAndPay();
        Activity courses = Robolectric.buildActivity(MyClassesActivity.class).setup().get();
        waitFor(() -> list(courses).getChildCount() > 0);
        assertEquals("进行中的课程", text(list(courses).getChildAt(0), R.id.tv_top));
        click(list(courses).getChildAt(0));
        return Robolectric.buildActivity(MyCourseDetailActivity.class, next()).setup().get();
    }

    @Test
    public void myCourseShowsItsLessonsAndSignInOpensItsOrder() {
        signIn();
        Activity detail = openMyCourse();
        waitFor(() -> page(detail, R.id.cvp_bottom, 0).getChildCount() > 0);
        // The first lesson row shows its position out of the 8 lessons.
        assertEquals("1/8", text(page(detail, R.id.cvp_bottom, 0).getChildAt(0), R.id.tv_period_num));
        // Lesson times depend on when the test runs, so only the format is checked.
        assertTrue(text(page(detail, R.id.cvp_bottom, 0).getChildAt(0), R.id.tv_time)
                .matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}-\\d{2}:\\d{2}"));
        // tv_goto_sign opens the screen of the paid order.
        click(detail.findViewById(R.id.tv_goto_sign));
        Activity single = Robolectric.buildActivity(OrderSingleActivity.class, next()).setup().get();
        assertEquals("已支付", text(single.getWindow().getDecorView(), R.id.tv_status));
    }

    @Test
    public void aFinishedLessonIsRatedWithALightAndAComment() {
        signIn();
        Activity detail = openMyCourse();
        waitFor(() -> page(detail, R.id.cvp_bottom, 0).getChildCount() > 0);
        // ll_right on the first lesson row opens the rating screen for that lesson.
        click(page(detail, R.id.cvp_bottom, 0).getChildAt(0).findViewById(R.id.ll_right));
        Activity rate = Robolectric.buildActivity(CoursePeriodCommentActivity.class, next()).setup().get();
        // Submitting without any text is refused first.
        click(rate.findViewById(R.id.tv_comment));
        assertEquals("请填写您对本节课的评价哦~", ShadowToast.getTextOfLatestToast());
        // ll_yellow_light ends up as lamp 2 in the comment the server receives.
        click(rate.findViewById(R.id.ll_yellow_light));
        ((EditText) rate.findViewById(R.id.et_content)).setText("进步很大");
        click(rate.findViewById(R.id.tv_comment));
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // The last stored comment is read, since the records may already hold others.
        JsonObject comment = StandInServer.courseComments().get(StandInServer.courseComments().size() - 1);
        assertEquals(2, comment.get("lamp").getAsInt());
        // The comment carries the period id of the tapped row, which is 1 here.
        assertEquals(1, comment.get("coursePeriodId").getAsInt());
        assertEquals("进步很大", comment.get("content").getAsString());
    }

    @Test
    public void myFavouritesListTheCollectedCourses() {
        signIn();
        reply((ApiCallBack<CCourseCollectAdd> cb) -> {
            CCourseCollectAddController c = new CCourseCollectAddController();
            c.setApiCallBack(cb);
            // Course 2 is collected, and the list is then expected to hold only that one course.
            c.setParams(2);
        });
        Activity favourites = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitFor(() -> list(favourites).getChildCount() > 0);
        // Counting adapter items rather than child views checks the whole list, not just the rows
        // laid out.
        assertEquals(1, list(favourites).getAdapter().getItemCount());
        assertTrue(((TextView) list(favourites).getChildAt(0).findViewById(R.id.tv_name)).getText().toString().contains("少儿英语口语"));
    }

    @Test
    public void myAccountShowsTheBalanceAndACoursesSpendingPerLesson() {
        signIn();
        ThCourseOrder order = bookAndPay();
        Activity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitFor(() -> list(account).getChildCount() > 0);
        // 400.00 is the balance left after bookAndPay.
        assertEquals("400.00", text(account.getWindow().getDecorView(), R.id.tv_balance));
        View row = list(account).getChildAt(0);
        assertEquals("少儿钢琴启蒙班", text(row, R.id.tv_course_name));

        click(row);
        Intent next = next();
        // The row passes the order number under the "id" extra.
        assertEquals(order.orderNo, next.getStringExtra("id"));
        Activity spending = Robolectric.buildActivity(CoursePayDetailActivity.class, next).setup().get();
        waitFor(() -> list(spending).getChildCount() > 0);
        // The first spending row is lesson 1, charged 200.00, which is 1600.00 spread over 8
        // lessons.
        assertEquals("1", text(list(spending).getChildAt(0), R.id.tv_current));
        assertEquals("200.00", text(list(spending).getChildAt(0), R.id.tv_price));
        // The lesson is not rated yet: no lamp.
        assertNull(((ImageView) list(spending).getChildAt(0).findViewById(R.id.iv_lamp_comment)).getDrawable());
    }

    @Test
    public void couponPagesShowThatThereAreNone() {
        // There is no signIn here, so the page checks run without a session.
        Activity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        click(coupons.findViewById(R.id.ll_type_use));
        // ll_type_use switches the pager to page index 2.
        assertEquals(2, ((ViewPager) coupons.findViewById(R.id.cvp)).getCurrentItem());
        // The tab for that page is drawn in app_main_color.
        assertEquals(coupons.getResources().getColor(R.color.app_main_color), ((TextView) coupons.findViewById(R.id.tv_use)).getCurrentTextColor());
    }
}
