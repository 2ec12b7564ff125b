/*
 * Details tab of a course screen: a one-row list drawn by ClassSingleDescAdapter from a
 * CourseDetailData. setData may arrive before or after the view is built, so the data is stored
 * and pushed to the adapter whichever of the two comes second.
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
import com.quavora.family.adapter.ClassSingleDescAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CourseDetailData;

/**
 * 课程详情的"详情"页：课程介绍和老师信息，一行
 */
public class ClassSingleDescFragment extends BaseAbsFragment {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    private ClassSingleDescAdapter mAdapter;
    /**
     * Kept for a view made after the detail arrived.
     */
    private CourseDetailData mCourseData;

    public static ClassSingleDescFragment newInstance() {
        return new ClassSingleDescFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ClassSingleDescAdapter(getActivity());
        // The one row is drawn from the course data, not from the list.
        mAdapter.setHeadCount(1);
        mRecycleView.setAdapter(mAdapter);
        // Applies data that setData delivered before this view was created.
        if (mCourseData != null) {
            mAdapter.setCourseData(mCourseData);
        }
    }

    /**
     * Stores the course for a later view and, when the adapter already exists, draws it now; a
     * later call replaces the earlier one.
     */
    public void setData(CourseDetailData courseData) {
        mCourseData = courseData;
        if (mAdapter != null) {
            mAdapter.setCourseData(courseData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound RecyclerView reference; mCourseData stays, so a recreated view shows
        // the same course.
        ButterKnife.unbind(this);
    }
}
