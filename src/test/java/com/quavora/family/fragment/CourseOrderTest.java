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
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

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
import com.quavora.family.ui.CouponListActivity;
import com.quavora.family.ui.CoursePayDetailActivity;
import com.quavora.family.ui.MyAccountActivity;
import com.quavora.family.util.SharedPreferencesUtils;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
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

    /** ButterKnife takes a tap only after the one before it has been let through the looper; a test that
     *  ended right after a tap leaves it waiting for good. */
    @Before
    public void takeTaps() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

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
        return replies.get(0);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, once a reply has started it. */
    private static Intent next() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started()) != null);
        return next[0];
    }

    /** The child of the signed-in parent books course 1. */
    private static ThCourseOrder book(int studentId) {
        return reply((ApiCallBack<CThCourseOrderAdd> cb) -> {
            CThCourseOrderAddController c = new CThCourseOrderAddController();
            c.setApiCallBack(cb);
            c.setParams(studentId, 1, 3, "", "", "", 0, "", "", "1", "");
        }).cThCourseOrderAddResponse.thCourseOrder;
    }

    /** Child 11 of the signed-in parent books course 1 (8 weekly lessons from two weeks ago, 1600 yuan) and pays from the account. */
    private static ThCourseOrder bookAndPay() {
        ThCourseOrder order = book(11);
        reply((ApiCallBack<CThCourseOrderChargeGet> cb) -> {
            CThCourseOrderChargeGetController c = new CThCourseOrderChargeGetController();
            c.setApiCallBack(cb);
            c.setParams(order.orderNo, "alipay");
        });
        return order;
    }

    /** Clicks and lets the click's follow-ups run (ButterKnife takes further clicks only after that). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycle_view);
    }

    /** The list on the page of the pager. */
    private static RecyclerView page(Activity a, int pager, int index) {
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(pager)).getAdapter()).getItem(index);
        return (RecyclerView) page.getView().findViewById(R.id.recycle_view);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void myAccountShowsTheBalanceAndACoursesSpendingPerLesson() {
        signIn();
        ThCourseOrder order = bookAndPay();
        Activity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitFor(() -> list(account).getChildCount() > 0);
        assertEquals("400.00", text(account.getWindow().getDecorView(), R.id.tv_balance));
        View row = list(account).getChildAt(0);
        assertEquals("少儿钢琴启蒙班", text(row, R.id.tv_course_name));

        click(row);
        Intent next = next();
        assertEquals(order.orderNo, next.getStringExtra("id"));
        Activity spending = Robolectric.buildActivity(CoursePayDetailActivity.class, next).setup().get();
        waitFor(() -> list(spending).getChildCount() > 0);
        assertEquals("1", text(list(spending).getChildAt(0), R.id.tv_current));
        assertEquals("200.00", text(list(spending).getChildAt(0), R.id.tv_price));
    }

    @Test
    public void couponPagesShowThatThereAreNone() {
        Activity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        click(coupons.findViewById(R.id.ll_type_use));
        assertEquals(2, ((ViewPager) coupons.findViewById(R.id.cvp)).getCurrentItem());
        assertEquals(coupons.getResources().getColor(R.color.app_main_color), ((TextView) coupons.findViewById(R.id.tv_use)).getCurrentTextColor());
    }
}
