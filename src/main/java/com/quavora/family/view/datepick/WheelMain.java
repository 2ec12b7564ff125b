package com.quavora.family.view.datepick;

import android.view.View;

import com.quavora.family.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期滚轮: the year, month and day wheels of the given view, and its hour and minute wheels
 * when hasTime. The day wheel always offers the days of the chosen month.
 */
public class WheelMain {

    private static final int START_YEAR = 1900;

    private View view;
    private boolean hasTime;
    private WheelView wv_year, wv_month, wv_day, wv_hour, wv_min;

    public WheelMain(View view, boolean hasTime) {
        this.view = view;
        this.hasTime = hasTime;
    }

    /**
     * month counts from 0 as in Calendar, day from 1. A value outside its wheel leaves that wheel
     * on its first row, so (1990, 0, 0) starts at 1990-01-01.
     */
    public void initDateTimePicker(int year, int month, int day) {
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, Calendar.getInstance().get(Calendar.YEAR)));
        wv_year.setLabel("年");
        wv_year.setCurrentItem(year - START_YEAR);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setLabel("月");
        wv_month.setCurrentItem(month);
        wv_day.setLabel("日");
        updateDays();
        wv_day.setCurrentItem(day - 1);

        OnWheelChangedListener dateListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wv_year.addChangingListener(dateListener);
        wv_month.addChangingListener(dateListener);

        if (hasTime) {
            wv_hour = (WheelView) view.findViewById(R.id.hour);
            wv_min = (WheelView) view.findViewById(R.id.min);
            wv_hour.setAdapter(new NumericWheelAdapter(0, 23));
            wv_min.setAdapter(new NumericWheelAdapter(0, 59));
            wv_hour.setVisibility(View.VISIBLE);
            wv_min.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 28 to 31 days, after the chosen year and month.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
        wv_day.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * "yyyy-MM-dd", followed by " HH:mm" when hasTime.
     */
    public String getTime() {
        String time = String.format(Locale.US, "%d-%02d-%02d", START_YEAR + wv_year.getCurrentItem(),
                wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
        if (hasTime) {
            time += String.format(Locale.US, " %02d:%02d", wv_hour.getCurrentItem(), wv_min.getCurrentItem());
        }
        return time;
    }
}
