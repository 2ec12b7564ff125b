/*
 * Drives the school picker from open to choice. It waits for the loaded list, checks that a search
 * with an empty box only raises a toast, then types a query, waits for the narrowed list and taps
 * a row. The choice comes back over the default EventBus to school, which keeps it in mChosen for
 * the final asserts.
 */
package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.bean.SchoolInfo;
import com.quavora.family.param.SelectSchoolParam;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The school list opened without is_all_school_list lists all schools; a search narrows it and
 * a tap hands the school on.
 */
public class SelectSchoolTest extends AppTestCase {

    /**
     * Set only by school while this test is registered on the bus. It stays null if nothing is
     * posted, so the schoolId assert would then throw.
     */
    private SchoolInfo mChosen;

    @Subscriber
    void school(SelectSchoolParam param) {
        mChosen = param.schoolInfo;
    }

    @Test
    public void allSchoolsAreListedSearchedAndOneIsHandedOn() {
        Activity schools = Robolectric.buildActivity(SelectSchoolActivity.class).setup().get();
        RecyclerView list = (RecyclerView) schools.findViewById(R.id.recycle_view);
        // Two rows is the full list for this data set; reading counts before the load ends would
        // see fewer.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        Screens.tap(schools, R.id.iv_search);
        assertEquals("请输入您要搜索的内容~", ShadowToast.getTextOfLatestToast());
        Screens.type(schools, R.id.et_content, "育才");
        Screens.tap(schools, R.id.iv_search);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Registering only around the tap, and unregistering in finally, keeps this object off the
        // process-wide bus for later tests even when the tap throws.
        EventBus.getDefault().register(this);
        try {
            Screens.tapRow(schools, "育才第二小学");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(2, mChosen.schoolId);
        assertTrue(schools.isFinishing());
    }
}
