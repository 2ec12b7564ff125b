/*
 * Lists the learn courses of one year and opens ExamSingleActivity for the tapped course. The year
 * id comes from the arguments, the recycler view is bound in onCreateView, and onActivityCreated
 * sets up the adapter and hands the year to a LearnCourseListController whose replies arrive in
 * onSuccess or onFail. Each reply's courses are appended to the adapter and to mDataList in the
 * same order, so a tapped position indexes mDataList directly. Any pending request is cancelled
 * when the view is destroyed.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.adapter.LearnCourseAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.LearnCourse;
import com.quavora.family.bean.LearnCourseList;
import com.quavora.family.controller.LearnCourseListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.ui.ExamSingleActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;

import java.util.ArrayList;

public class LearnCourseListFragment extends BaseAbsFragment implements ApiCallBack<LearnCourseList> {
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int mYearId;
    private LearnCourseAdapter mAdapter;
    private LearnCourseListController mLearnCourseController;
    /**
     * Parallel to the adapter rows; the click handler looks up tapped positions here.
     */
    private ArrayList<LearnCourse> mDataList = new ArrayList<>();
    /**
     * Reused for every tap and cleared first, so extras from a previous course never carry over.
     */
    private Bundle mBundle;

    public LearnCourseListFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    public static LearnCourseListFragment newInstance(String name, int yearId) {
        LearnCourseListFragment fragment = new LearnCourseListFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("year_id", yearId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mYearId = getArguments().getInt("year_id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Can run again when the view is recreated; the new adapter starts empty, so mDataList is
     * cleared to keep both in step.
     */
    private void setUpViewComponent() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LearnCourseAdapter(getActivity());
        mDataList.clear();
        mRecycleView.setAdapter(mAdapter);
        if (mLearnCourseController == null) {
            mLearnCourseController = new LearnCourseListController();
        }
        // The callback is set on new and reused controllers before setParams, so the reply for
        // this year is delivered here.
        mLearnCourseController.setApiCallBack(this);
        mLearnCourseController.setParams(mYearId);

        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                // Adapter positions map straight into mDataList: after a first reply of three
                // courses, position 2 is the third course.
                LearnCourse learnCourse = mDataList.get(position);
                if (mBundle == null) mBundle = new Bundle();
                mBundle.clear();
                mBundle.putString("name", learnCourse.courseName);
                mBundle.putInt("year_id", mYearId);
                mBundle.putInt("course_id", learnCourse.courseId);
                // Course name, year id and course id are passed to ExamSingleActivity as extras.
                Utils.getInstance().startNewActivity(ExamSingleActivity.class, mBundle);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Asks the controller to cancel any pending request once the views are unbound.
        if (mLearnCourseController != null) {
            mLearnCourseController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(LearnCourseList learnCourseList) {
        if (learnCourseList != null) {
            if (learnCourseList.learnCourseListResponse != null) {
                // A null or empty course list leaves the rows unchanged and shows no message.
                if (learnCourseList.learnCourseListResponse.learnCourses != null && learnCourseList.learnCourseListResponse.learnCourses.size() > 0) {
                    mAdapter.addItems(learnCourseList.learnCourseListResponse.learnCourses);
                    mDataList.addAll(learnCourseList.learnCourseListResponse.learnCourses);
                }
            } else if (learnCourseList.errorResponse != null && StringUtils.notEmpty(learnCourseList.errorResponse.subMsg)) {
                // The server message is shown only when the response body is absent and subMsg is
                // non-empty.
                ToastUtils.getInstance().showInfo(mRecycleView, learnCourseList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        // Only a toast is shown; the list stays as it was and no retry is made here.
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }


}
