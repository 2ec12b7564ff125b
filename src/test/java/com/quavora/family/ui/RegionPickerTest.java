/*
 * Registers the test itself on the EventBus around each test, so the picker's city and province
 * events land in mRegion, and taps through the province, city and district lists by row text. The
 * first test expects the joined region and every list screen finishing; the second, started with
 * is_only_province, expects the province from the first list.
 */
package com.quavora.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.quavora.family.AppTestCase;
import com.quavora.family.param.SelectCityParam;
import com.quavora.family.param.SelectProvinceParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The region picker goes province, city, district and hands the region on; with
 * is_only_province it hands on the province alone.
 */
public class RegionPickerTest extends AppTestCase {

    /**
     * Last region received from either event; a later event overwrites an earlier one.
     */
    private String mRegion;

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering after each test stops this instance from receiving events posted while
        // later tests run.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    void city(SelectCityParam param) {
        mRegion = param.city;
    }

    @Subscriber
    void province(SelectProvinceParam param) {
        mRegion = param.province;
    }

    @Test
    public void provinceCityAndDistrictComeBackJoinedAndEveryStepCloses() {
        Activity provinces = Robolectric.buildActivity(SelectProvinceActivity.class).setup().get();
        Activity cities = Screens.open(Screens.tapRow(provinces, "广东省"));
        Activity areas = Screens.open(Screens.tapRow(cities, "深圳市"));
        Screens.tapRow(areas, "南山区");

        // The city event carries the whole region, with the three names joined by single spaces.
        assertEquals("广东省 深圳市 南山区", mRegion);
        assertTrue(provinces.isFinishing() && cities.isFinishing() && areas.isFinishing());
    }

    @Test
    public void onlyProvinceComesBackAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectProvinceActivity.class)
                .putExtra("is_only_province", true);
        Activity provinces = Robolectric.buildActivity(SelectProvinceActivity.class, intent).setup().get();
        Screens.tapRow(provinces, "四川省");

        assertEquals("四川省", mRegion);
        // Only the province screen was opened here, and it finishes as soon as its row is tapped.
        assertTrue(provinces.isFinishing());
    }
}
