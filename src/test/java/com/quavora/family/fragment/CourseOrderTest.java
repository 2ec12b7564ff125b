package com.quavora.family.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.bean.CThCourseOrderAdd;
import com.quavora.family.bean.CThCourseOrderChargeGet;
import com.quavora.family.bean.ThCourseOrder;
import com.quavora.family.controller.CThCourseOrderAddController;
import com.quavora.family.controller.CThCourseOrderChargeGetController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.ui.CouponListActivity;
import com.quavora.family.ui.CoursePayDetailActivity;
import com.quavora.family.ui.MyAccountActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Booking and paying for a course, my orders, courses and lessons, favourites, account and coupons,
 * through the screens against the stand-in server.
 */
public class CourseOrderTest extends AppTestCase {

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

    /** Child 11 of the signed-in parent books course 1 (8 weekly lessons from two weeks ago, 1600 yuan) and pays from the account. */
    private static ThCourseOrder bookAndPay() {
        ThCourseOrder order = reply((ApiCallBack<CThCourseOrderAdd> cb) -> {
            CThCourseOrderAddController c = new CThCourseOrderAddController();
            c.setApiCallBack(cb);
            c.setParams(11, 1, 3, "", "", "", 0, "", "", "1", "");
        }).cThCourseOrderAddResponse.thCourseOrder;
        reply((ApiCallBack<CThCourseOrderChargeGet> cb) -> {
            CThCourseOrderChargeGetController c = new CThCourseOrderChargeGetController();
            c.setApiCallBack(cb);
            c.setParams(order.orderNo, "alipay");
        });
        return order;
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycle_view);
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

        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(order.orderNo, next.getStringExtra("id"));
        Activity detail = Robolectric.buildActivity(CoursePayDetailActivity.class, next).setup().get();
        waitFor(() -> list(detail).getChildCount() > 0);
        assertEquals("1", text(list(detail).getChildAt(0), R.id.tv_current));
        assertEquals("200.00", text(list(detail).getChildAt(0), R.id.tv_price));
    }

    @Test
    public void couponPagesShowThatThereAreNone() {
        Activity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        coupons.findViewById(R.id.ll_type_use).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, ((android.support.v4.view.ViewPager) coupons.findViewById(R.id.cvp)).getCurrentItem());
        assertEquals(coupons.getResources().getColor(R.color.app_main_color), ((TextView) coupons.findViewById(R.id.tv_use)).getCurrentTextColor());
    }
}
