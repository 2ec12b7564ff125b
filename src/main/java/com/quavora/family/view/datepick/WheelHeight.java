/*
 * Offers heights in centimetres from 140 to 260 on one non-cyclic wheel set up in the constructor,
 * and maps the selected row back to its value through the same array that fills the wheel.
 */
package com.quavora.family.view.datepick;

import android.view.View;

import com.quavora.family.R;

/**
 * 用于选择身高的滚轮视图
 */
public class WheelHeight {

    private static final int MIN_HEIGHT = 140;
    private static final int MAX_HEIGHT = 260;
    private View view;
    private WheelView mWvHeight;
    /**
     * MAX_HEIGHT - MIN_HEIGHT + 1 gives 121 slots, so both 140 and 260 are included.
     */
    private Integer mHeights[] = new Integer[MAX_HEIGHT - MIN_HEIGHT + 1];

    public WheelHeight(View view) {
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
        for (int i = 0; i < mHeights.length; i++) {
            // Slot i holds i + 140, so index 0 is 140 and index 120 is 260.
            mHeights[i] = i + MIN_HEIGHT;
        }
        // The view holds the single wheel of wheel_string_picker.
        mWvHeight = (WheelView) view.findViewById(R.id.wheel_string);
        mWvHeight.setLabel("cm");
        mWvHeight.setAdapter(new ArrayWheelAdapter<Integer>(mHeights));
        // Index 20 is 140 + 20 = 160 cm.
        mWvHeight.setCurrentItem(20);
        mWvHeight.setCyclic(false);


    }

    public Integer getHeight() {
        return mHeights[mWvHeight.getCurrentItem()];
    }

}
