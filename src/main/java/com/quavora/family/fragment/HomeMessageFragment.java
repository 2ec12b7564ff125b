/*
 * Serves as the home message hub: seven tappable rows, each sent by one onClick to a notice list
 * or to the homework, teacher message, learning path or timetable screen. Views are bound in
 * onCreateView and released in onDestroyView. The only other state is a bundle reused for launch
 * extras.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.ui.ContactMessageActivity;
import com.quavora.family.ui.CourseTableActivity;
import com.quavora.family.ui.HomeworkListActivity;
import com.quavora.family.ui.MessageNotifyActivity;
import com.quavora.family.ui.StudyFocusActivity;
import com.quavora.family.util.Utils;

/**
 * 首页消息页
 */
public class HomeMessageFragment extends BaseAbsFragment {

    @Bind(R.id.rl_class_notify)
    RelativeLayout mRlClassNotify;
    @Bind(R.id.rl_home_work)
    RelativeLayout mRlHomeWork;
    @Bind(R.id.rl_school_public)
    RelativeLayout mRlSchoolPublic;
    @Bind(R.id.rl_contact_message)
    RelativeLayout mRlContactMessage;
    @Bind(R.id.rl_system_public)
    RelativeLayout mRlSystemPublic;
    /**
     * Created on the first click and cleared on every click, so it holds at most the one type
     * value for the current launch.
     */
    private Bundle mBundle;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_home_message;
    }

    public static HomeMessageFragment newInstance() {
        return new HomeMessageFragment();
    }

    /**
     * Three entries open MessageNotifyActivity and differ only in the "type" extra: CLASS, SCHOOL
     * or SYSTEM. Homework, teacher messages, the learning path and the timetable open their own
     * activities with no extras.
     */
    @OnClick({R.id.rl_class_notify, R.id.rl_home_work, R.id.rl_school_public, R.id.rl_contact_message, R.id.rl_system_public,
            R.id.rl_study_focus, R.id.rl_course_table})
    @Instrumented
    void onClick(View view) {
        // Reports the click to the analytics agent before routing.
        VdsAgent.onClick(this, view);
        if (mBundle == null) mBundle = new Bundle();
        mBundle.clear();
        // An id outside the seven listed in @OnClick falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.rl_class_notify:
                //班级通知
                mBundle.putString("type", "CLASS");
                // Only the type value tells apart the three MessageNotifyActivity launches: CLASS
                // here, SCHOOL and SYSTEM below.
                Utils.getInstance().startNewActivity(MessageNotifyActivity.class, mBundle);
                break;
            // This launch and the other three without a type pass no bundle, so the cleared bundle
            // goes unused for them.
            case R.id.rl_home_work:
                //作业通知
                Utils.getInstance().startNewActivity(HomeworkListActivity.class);
                break;
            case R.id.rl_school_public:
                //学校通知
                mBundle.putString("type", "SCHOOL");
                Utils.getInstance().startNewActivity(MessageNotifyActivity.class, mBundle);
                break;
            case R.id.rl_contact_message:
                //老师私信
                Utils.getInstance().startNewActivity(ContactMessageActivity.class);
                break;
            case R.id.rl_system_public:
                //系统公告
                mBundle.putString("type", "SYSTEM");
                Utils.getInstance().startNewActivity(MessageNotifyActivity.class, mBundle);
                break;
            case R.id.rl_study_focus:
                //学情
                Utils.getInstance().startNewActivity(StudyFocusActivity.class);
                break;
            case R.id.rl_course_table:
                //课程表
                Utils.getInstance().startNewActivity(CourseTableActivity.class);
                break;
        }
    }


    /**
     * The base class supplies the root view, and binding it here attaches the row listeners before
     * the user can tap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the five row fields once the view is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
