/*
 * Shows class records by name on one non-cyclic wheel with five visible rows and reports the
 * chosen row's index. initDatas must run before getPosition, since only initDatas finds the wheel
 * in the view.
 */
package com.quavora.family.view.datepick;

import android.view.View;

import com.quavora.family.R;
import com.quavora.family.bean.ClassInfo;

import java.util.ArrayList;

public class WheelClass {

    private final View view;

    private WheelView mWheelClass;

    private ArrayList<ClassInfo> mDataList = new ArrayList<ClassInfo>();

    public WheelClass(View view) {
        this.view = view;
    }

    public void initDatas(ArrayList<ClassInfo> list) {
        // Records are appended rather than replaced, so a second call shows the earlier names
        // followed by the new ones, and getPosition indexes that combined list.
        mDataList.addAll(list);
        String[] classs = new String[mDataList.size()];
        for (int i = 0; i < mDataList.size(); i++) {
            classs[i] = mDataList.get(i).className;
        }
        mWheelClass = (WheelView) view.findViewById(R.id.wheel_nation);
        mWheelClass.setAdapter(new ArrayWheelAdapter<String>(classs));
        mWheelClass.setCyclic(false);
        // Starts on the third row.
        mWheelClass.setCurrentItem(2);
        mWheelClass.visibleItems = 5;
    }

    /**
     * 获得当前班级的位置。
     */
    public int getPosition() {
        return mWheelClass.getCurrentItem();
    }
}
