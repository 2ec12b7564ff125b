/*
 * Shows a system announcement exactly as the class notice detail does; only the fragment class
 * differs, and the arguments come from the same helper.
 */
package com.quavora.family.fragment;

import com.quavora.family.bean.SystemMessage;

/**
 * 系统公告详情，和班级通知详情显示一样的内容
 */
public class SystemNotifySingleFragment extends ClassNotifySingleFragment {

    public static SystemNotifySingleFragment newInstance(SystemMessage message) {
        SystemNotifySingleFragment fragment = new SystemNotifySingleFragment();
        fragment.setArguments(arguments(message));
        return fragment;
    }
}
