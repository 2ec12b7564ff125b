/*
 * Shows the user's collected courses in a recycler view, loaded once when the activity is created.
 * onCreateView binds mRecycleView through ButterKnife after super.onCreateView returns the view,
 * and that must happen before setUpViewComponent uses it in onActivityCreated. onDestroyView
 * unbinds the views, and onDestroy cancels the controller's request. Replies arrive through
 * onSuccess and onFail.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.adapter.SearchKeChengAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CCourseCollectList;
import com.quavora.family.controller.CCourseCollectListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

/**
 * 课程列表fragment
 */
public class MyCollectionFragment extends BaseAbsFragment implements ApiCallBack<CCourseCollectList> {

    /**
     * Filled by the view binder from R.id.recycle_view and set to null on unbind.
     */
    @Bind(R.id.recycle_view)
   RecyclerView mRecycleView;

    private SearchKeChengAdapter mAdapter;
    private CCourseCollectListController mCourseListController;

    public static MyCollectionFragment newInstance() {
        return new MyCollectionFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    @Override
    protected int getFragmentResourceId() {
        // The binder looks up recycle_view inside this layout.
        return R.layout.frag_recyclerview;
    }

    private void setUpViewComponent() {
        mRecycleView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_toolbar_color));
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SearchKeChengAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);


        if (mCourseListController == null) {
            mCourseListController = new CCourseCollectListController();

        }
        // Unlike construction, which happens only once, the callback is attached on every setup,
        // before setParams.
        mCourseListController.setApiCallBack(this);
        mCourseListController.setParams();
    }

    @Override
    public void onSuccess(CCourseCollectList ts) {
        if (ts!=null){
            if (ts.cCourseCollectListResponse!=null){

                if (ts.cCourseCollectListResponse.courses!=null&&ts.cCourseCollectListResponse.courses.size()>0){
                    // Items are appended at the current end and never cleared here, so each
                    // successful reply adds to the list. A null or empty course list leaves it
                    // unchanged.
                    mAdapter.addItems(ts.cCourseCollectListResponse.courses,mAdapter.getItemCount());

                }
            }else if (ts.errorResponse!=null&&StringUtils.notEmpty(ts.errorResponse.subMsg)){
                // An error reply whose subMsg is empty shows nothing.
                ToastUtils.getInstance().showInfo(mRecycleView,ts.errorResponse.subMsg);
            }
        }else {
            ToastUtils.getInstance().showInfo(mRecycleView,R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String errMsg) {
        // errMsg is not shown; a fixed network error string is used instead.
        ToastUtils.getInstance().showInfo(mRecycleView,R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCourseListController != null){
            mCourseListController.cancelRequest();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecycleView through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
