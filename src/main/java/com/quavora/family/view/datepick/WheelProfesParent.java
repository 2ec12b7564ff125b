/*
 * Shows either family relations (type 0) or professions (type 1) on one non-cyclic wheel with five
 * visible rows, set up in the constructor, and returns the chosen text from the matching array.
 */
package com.quavora.family.view.datepick;

import android.view.View;

import com.quavora.family.R;

public class WheelProfesParent {

    private final View view;

    private WheelView mWheelString;
    private String[] familys;
    private String[] professions;
    private int mType;

    public WheelProfesParent(View view, int type) {
        this.view = view;
        this.mType = type;
        initData();
    }

    private void initData() {
        familys = new String[]{"爷爷", "奶奶", "爸爸", "妈妈", "外公", "外婆"};
        professions = new String[]{"文案策划", "程序员", "UI设计", "美术编辑", "厨师"};


        mWheelString = (WheelView) view.findViewById(R.id.wheel_string);
        // Any other type leaves the adapter unset here, and getString then returns an empty
        // string.
        if (mType == 0) {
            mWheelString.setAdapter(new ArrayWheelAdapter<String>(familys));
        } else if (mType == 1) {
            mWheelString.setAdapter(new ArrayWheelAdapter<String>(professions));
        }

        mWheelString.setCyclic(false);
        mWheelString.setCurrentItem(1);
        // The later call wins, so the wheel starts on the third entry.
        mWheelString.setCurrentItem(2);
        mWheelString.visibleItems = 5;
    }

    public String getString() {
        return mType == 0 ? familys[mWheelString.getCurrentItem()]
                : mType == 1 ? professions[mWheelString.getCurrentItem()] : "";
    }
}
