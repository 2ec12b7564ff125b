/*
 * Presents a fixed list of ethnic group names on a non-cyclic wheel with five visible rows, set up
 * in the constructor, and returns the chosen name.
 */
package com.quavora.family.view.datepick;

import android.view.View;

import com.quavora.family.R;

public class WheelNation {

    private final View view;

    private WheelView mWheelNation;
    private String[] nations;

    public WheelNation(View view) {
        this.view = view;
        initData();
    }

    private void initData() {
        // 56 names; their order sets the index that each one maps to on the wheel.
        nations = new String[]{"蒙古族", "回族", "汉族", "藏族", "维吾尔族", "苗族",
                "彝族", "壮族", "布依族", "朝鲜族", "满族", "侗族", "瑶族", "白族",
                "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族",
                "高山族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族",
                "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族",
                "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族",
                "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族",
                "门巴族", "珞巴族", "基诺族"};

        mWheelNation = (WheelView) view.findViewById(R.id.wheel_nation);
        mWheelNation.setAdapter(new ArrayWheelAdapter<String>(nations));
        mWheelNation.setCyclic(false);
        // Starts on the third name; getNation reads this same array by the wheel's index, so the
        // two stay aligned only while both use this one array.
        mWheelNation.setCurrentItem(2);
        mWheelNation.visibleItems = 5;
    }

    public String getNation() {
        return nations[mWheelNation.getCurrentItem()];
    }
}
