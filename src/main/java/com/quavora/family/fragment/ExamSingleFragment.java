/*
 * Shows the score list for one course in one exam year. newInstance puts the course name, year id
 * and course id into the arguments, and onCreate reads them back. onCreateView inflates the layout
 * given by getFragmentResourceId and binds mRecycleView. onActivityCreated then configures the
 * list, the adapter and the score controller, passing it the year and course ids. Scores returned
 * to onSuccess are appended after the adapter's existing items, and onDestroyView unbinds the
 * views and cancels the pending request.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.adapter.ExamSingleAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.LearnExamScoreList;
import com.quavora.family.controller.LearnExamScoreListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

/**
 * 考试各科成绩列表界面
 */
public class ExamSingleFragment extends BaseAbsFragment implements ApiCallBack<LearnExamScoreList> {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_NAME    = "name";
    private static final String ARG_YEAR_ID = "year_id";
    private static final String ARG_COURSE_ID = "course_id";

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private String mCourseName;
    private int    mYearId;
    private int    mCourseId;
    private LearnExamScoreListController mExamScoreController;

    private ExamSingleAdapter mAdapter;


    public static ExamSingleFragment newInstance(String courseName, int yearId, int courseId) {
        ExamSingleFragment fragment = new ExamSingleFragment();
        Bundle             args     = new Bundle();
        args.putString(ARG_NAME, courseName);
        args.putInt(ARG_YEAR_ID, yearId);
        args.putInt(ARG_COURSE_ID, courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the name stays null and both ids stay 0.
        if (getArguments() != null) {
            mCourseName = getArguments().getString(ARG_NAME);
            mYearId = getArguments().getInt(ARG_YEAR_ID);
            mCourseId = getArguments().getInt(ARG_COURSE_ID);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so mRecycleView has already been bound by ButterKnife.
        setUpViewComponent();
    }

    /**
     * 设置Recyclerview
     */
    private void setUpViewComponent() {
        mRecycleView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_toolbar_color));
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ExamSingleAdapter(getActivity());
        // The adapter receives the course name. It also reserves one leading header position, so
        // scores are added after it.
        mAdapter.setCourseName(mCourseName);
        mAdapter.setHeadCount(1);
        mRecycleView.setAdapter(mAdapter);
        if (mExamScoreController == null) {
            mExamScoreController = new LearnExamScoreListController();
        }
        // The callback is set before the parameters are handed over, so the result is delivered to
        // this fragment.
        mExamScoreController.setApiCallBack(this);
        mExamScoreController.setParams(mYearId, mCourseId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here, before onActivityCreated uses mRecycleView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending request is cancelled together with the view, which stops a late result from
        // reaching the unbound list.
        ButterKnife.unbind(this);
        if (mExamScoreController != null) {
            mExamScoreController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(LearnExamScoreList learnExamScoreList) {
        if (learnExamScoreList != null) {
            if (learnExamScoreList.learnExamScoreListResponse != null) {
                if (learnExamScoreList.learnExamScoreListResponse.learnExamScores != null
                    && learnExamScoreList.learnExamScoreListResponse.learnExamScores.size() > 0) {
                    // Items are inserted at the current item count, which includes the header, so
                    // they follow everything already shown.
                    mAdapter.addItems(learnExamScoreList.learnExamScoreListResponse.learnExamScores, mAdapter.getItemCount());
                }
            } else if (learnExamScoreList.errorResponse != null && StringUtils.notEmpty(learnExamScoreList.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, learnExamScoreList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }
}
