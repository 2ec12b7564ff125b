/*
 * Lists students in a RecyclerView and records which one the user taps. onCreateView binds the
 * view, and setUpViewComponent, run from onActivityCreated, attaches the adapter and registers
 * this fragment as the StudentInfoListController callback. Replies arrive in onSuccess or onFail.
 * onSuccess appends students to both the adapter and mDataList, so a click position also indexes
 * mDataList. A tap stores the matching entry in the public studentInfo field for the host to read.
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
import com.quavora.family.adapter.SelectStudentAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.StudentInfo;
import com.quavora.family.bean.StudentInfoList;
import com.quavora.family.controller.StudentInfoListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

import java.util.ArrayList;

/**
 * 选择孩子列表
 */

public class SelectStudentFragment extends BaseAbsFragment implements ApiCallBack<StudentInfoList> {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private SelectStudentAdapter mAdapter;

    /**
     * Holds the same items as the adapter in the same order, so a click position can be used as an
     * index here.
     */
    private ArrayList<StudentInfo> mDataList = new ArrayList<>();

    /**
     * Stays null until the first tap; each later tap overwrites it.
     */
    public StudentInfo studentInfo;  //被选择的孩子对象

    private StudentInfoListController mStudentController;


    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    /**
     * 获取当前fragment的实例
     */
    public static SelectStudentFragment newInstance(){
        return new SelectStudentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Must run after ButterKnife.bind in onCreateView, because it dereferences mRecycleView.
     */
    private void setUpViewComponent(){
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectStudentAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // The controller survives view recreation, but this fragment is registered as its callback
        // again every time.
        if (mStudentController == null){
            mStudentController = new StudentInfoListController();
        }
        // The callback is registered before setParams, so any reply that call leads to reaches
        // onSuccess or onFail.
        mStudentController.setApiCallBack(this);
        mStudentController.setParams();
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... params) {
                // Reads from mDataList, not the adapter. For example, tapping row 2 picks
                // mDataList.get(2), which is only correct while both lists get the same items in
                // the same order.
                studentInfo = mDataList.get(position);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(SelectStudentFragment.this,view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(SelectStudentFragment.this);
    }

    /**
     * A non-null response with a non-empty student list appends those students. A null response
     * carrying an errorResponse subMsg shows that text. A null result shows the generic
     * load-failure text. A response with an empty or null student list changes nothing.
     */
    @Override
    public void onSuccess(StudentInfoList studentInfoList) {
        if (studentInfoList != null){
            if (studentInfoList.studentInfoListResponse != null){
                if (studentInfoList.studentInfoListResponse.studentInfos != null && studentInfoList.studentInfoListResponse.studentInfos.size() >0){
                    mAdapter.addItems(studentInfoList.studentInfoListResponse.studentInfos);
                    mDataList.addAll(studentInfoList.studentInfoListResponse.studentInfos);
                }
            }else if (studentInfoList.errorResponse != null && StringUtils.notEmpty(studentInfoList.errorResponse.subMsg)){
                ToastUtils.getInstance().showInfo(mRecycleView, studentInfoList.errorResponse.subMsg);
            }
        }else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    /**
     * msg is not used; every failure shows the same network-error text.
     */
    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }
}
