/*
 * Lists a teacher's history below a one-row tag header and fills it whenever setData is called. If
 * setData runs before the view exists, it only stores the detail, and onActivityCreated applies it
 * once the adapter is built. After that, each call replaces the rows and hands the whole detail to
 * the adapter.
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
import com.quavora.family.adapter.TeacherSingleDescAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.TeacherDetailData;
import com.quavora.family.bean.TeacherHistory;

import java.util.ArrayList;

/**
 * 老师详情的"详情"页：标签，下面是老师的经历
 */
public class TeacherSingleDescFragment extends BaseAbsFragment {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    private TeacherSingleDescAdapter mAdapter;
    /**
     * Kept for a view made after the detail arrived.
     */
    private TeacherDetailData mTeacherData;

    public static TeacherSingleDescFragment newInstance() {
        return new TeacherSingleDescFragment();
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
        mAdapter = new TeacherSingleDescAdapter(getActivity());
        // Row 0 is the tag header.
        mAdapter.setHeadCount(1);
        mRecycleView.setAdapter(mAdapter);
        if (mTeacherData != null) {
            setData(mTeacherData);
        }
    }

    public void setData(TeacherDetailData teacherData) {
        mTeacherData = teacherData;
        // There is no adapter before onActivityCreated; the stored detail is applied there.
        if (mAdapter == null) {
            return;
        }
        // The adapter draws each history row from the detail; the list only gives one row per
        // history entry.
        ArrayList<String> rows = new ArrayList<>();
        // A detail with no history list gives zero rows, which leaves only the header.
        if (teacherData.teacherHistories != null) {
            for (TeacherHistory history : teacherData.teacherHistories) {
                rows.add(history.content);
            }
        }
        // Cleared first, so a second setData replaces the rows instead of appending to them.
        mAdapter.clearItems();
        mAdapter.addItems(rows);
        mAdapter.setDatas(teacherData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
