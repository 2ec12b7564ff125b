/*
 * Presents a two-entry gender choice on the single wheel of the given view, set up in the
 * constructor, and returns the label of the selected row.
 */
package com.quavora.family.view.datepick;

import android.view.View;

import com.quavora.family.R;

/**
 * 用于选择性别的滚轮视图
 */
public class WheelGender {

    private View view;
    private WheelView mWvGender;

    final String[] mArrayGender = {"男", "女"};

    public WheelGender(View view) {
        super();
        this.view = view;
        setView(view);
        initData();

    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    private void initData() {
        // The view holds the single wheel of wheel_string_picker.
        mWvGender = (WheelView) view.findViewById(R.id.wheel_string);
        mWvGender.setAdapter(new ArrayWheelAdapter<String>(mArrayGender));
        // Starts on the first entry; getGender reads the array by that same index, so the array
        // and the adapter must keep one order.
        mWvGender.setCurrentItem(0);
        mWvGender.setCyclic(false);

    }

    public String getGender() {
        return mArrayGender[mWvGender.getCurrentItem()];
    }

}
