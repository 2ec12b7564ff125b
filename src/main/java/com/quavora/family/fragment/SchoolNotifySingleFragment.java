/*
 * Shows a school announcement with the same layout as the class notice detail, building its
 * arguments with that class's helper.
 */
package com.quavora.family.fragment;

import com.quavora.family.bean.SystemMessage;

/**
 * 学校公告详情，和班级通知详情显示一样的内容
 */
public class SchoolNotifySingleFragment extends ClassNotifySingleFragment {

    public static SchoolNotifySingleFragment newInstance(SystemMessage message) {
        SchoolNotifySingleFragment fragment = new SchoolNotifySingleFragment();
        fragment.setArguments(arguments(message));
        return fragment;
    }
}
