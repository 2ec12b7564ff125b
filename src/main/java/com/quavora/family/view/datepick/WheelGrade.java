/*
 * Shows grade records by name on one non-cyclic wheel with five visible rows and reports the
 * chosen row's index. initDatas must run before getPosition, since only initDatas finds the wheel
 * in the view.
 */
package com.quavora.family.view.datepick;

import android.view.View;

import com.quavora.family.R;
import com.quavora.family.bean.GradeInfo;

import java.util.ArrayList;

public class WheelGrade {

    private final View view;

    private WheelView mWheelGrade;

    private ArrayList<GradeInfo> mDataList = new ArrayList<GradeInfo>();

    public WheelGrade(View view) {
        this.view = view;
    }

    public void initDatas(ArrayList<GradeInfo> list) {
        // Records are appended rather than replaced, so calling again shows the old grades before
        // the new ones, and getPosition indexes that combined list.
        mDataList.addAll(list);
        String[] grades = new String[mDataList.size()];
        for (int i = 0; i < mDataList.size(); i++) {
            grades[i] = mDataList.get(i).gradeName;
        }
        mWheelGrade = (WheelView) view.findViewById(R.id.wheel_nation);
        mWheelGrade.setAdapter(new ArrayWheelAdapter<String>(grades));
        mWheelGrade.setCyclic(false);
        // Starts on the third row.
        mWheelGrade.setCurrentItem(2);
        mWheelGrade.visibleItems = 5;
    }

    /**
     * 获得当前年级的位置。
     */
    public int getPosition() {
        return mWheelGrade.getCurrentItem();
    }
}
