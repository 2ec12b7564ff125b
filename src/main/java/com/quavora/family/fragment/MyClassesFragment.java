/*
 * Shows the user's courses in a recycler view, fed by a course-list controller that reports back
 * through onSuccess and onFail. The mRefreshId field drives paging. When it is zero, the next
 * result is treated as a first page and replaces the list. Any other value is the course id passed
 * to onLoadMore, and the result is appended instead. Setup runs once the activity exists and
 * starts the first load.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.adapter.MyCourseAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.CMyCourseList;
import com.quavora.family.controller.CMyCourseListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

/**
 * 课程列表fragment --My Classes
 */
public class MyClassesFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<CMyCourseList>{

    private MyCourseAdapter mAdapter;
    /**
     * Stays zero until a first page yields a course, then holds that course's id. For example,
     * with an id of 57, the next onDataMore calls onLoadMore(57).
     */
    private int mRefreshId;
    private CMyCourseListController mMyCourseController;

    public static MyClassesFragment newInstance() {
        return new MyClassesFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent(){
        mRecycleView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_toolbar_color));
        mAdapter=new MyCourseAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);

        // The controller is built and given this callback only once, so a repeated setup reuses
        // the existing controller.
        if (mMyCourseController==null){
            mMyCourseController=new CMyCourseListController();
            mMyCourseController.setApiCallBack(this);

        }
        // Reset to zero before loading so the reply is handled as a first page and clears the
        // adapter.
        mRefreshId=0;
        mMyCourseController.onLoadRefresh();
    }


    @Override
    public void onDataRefresh() {
        mRefreshId=0;
        // Paging stays off until a reply sets it again: onSuccess with a response body, or onFail.
        isCanLoadMore(false);
        if (mMyCourseController!=null){
            mMyCourseController.onLoadRefresh();
        }
    }

    @Override
    public void onDataMore() {
        // As with refresh, paging stays off until the reply arrives.
        isCanLoadMore(false);
        if (mMyCourseController!=null){
            mMyCourseController.onLoadMore(mRefreshId);
        }
    }

    @Override
    public void onSuccess(CMyCourseList ts) {
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (ts!=null){
            if (ts.cMyCourseListResponse!=null){
                isCanLoadMore(ts.cMyCourseListResponse.hasNext);
                // First page: clear the adapter, then add in-progress courses followed by
                // completed ones, each at the current end of the list.
                if (mRefreshId==0){
                    mAdapter.clearItems();
                    //add doing
                    if (ts.cMyCourseListResponse.myCourses!=null&&ts.cMyCourseListResponse.myCourses.size()>0){
                        //标题和数据
                        mAdapter.setMyDoing(ts.cMyCourseListResponse.myCourses);
                        mAdapter.addItems(ts.cMyCourseListResponse.myCourses,mAdapter.getItemCount());

                        // The first in-progress course's id becomes the paging key. If neither
                        // list has items, the key stays zero, so a later reply is again handled as
                        // a first page.
                        mRefreshId=ts.cMyCourseListResponse.myCourses.get(0).courseId;

                    }

                    //add complete
                    if (ts.cMyCourseListResponse.myCompleteCourses!=null&&
                            ts.cMyCourseListResponse.myCompleteCourses.size()>0){
                        if (ts.cMyCourseListResponse.myCourses==null||
                                ts.cMyCourseListResponse.myCourses.size()==0){
                            // With no in-progress courses, the first completed course supplies the
                            // paging key instead.
                            mRefreshId=ts.cMyCourseListResponse.myCompleteCourses.get(0).courseId;
                        }

                        mAdapter.addItems(ts.cMyCourseListResponse.myCompleteCourses,mAdapter.getItemCount());
                    }
                    //refresh
                }else {
                    //载入更多
                    if (ts.cMyCourseListResponse.myCourses!=null&&ts.cMyCourseListResponse.myCourses.size()>0){

                        // Load-more replies append only the myCourses list; completed courses are
                        // not read in this branch.
                        mAdapter.addItems(ts.cMyCourseListResponse.myCourses,mAdapter.getItemCount());
                    }
                }
            }else if (ts.errorResponse!=null&& StringUtils.notEmpty(ts.errorResponse.subMsg)){
                // An error reply whose subMsg is empty shows nothing.
                ToastUtils.getInstance().showInfo(mRecycleView,ts.errorResponse.subMsg);
            }
        }else {
            ToastUtils.getInstance().showInfo(mRecycleView,R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String errMsg) {
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Paging is re-enabled only if a first page already set a key, so a failed first load
        // leaves it off.
        isCanLoadMore(mRefreshId!=0);
        ToastUtils.getInstance().showInfo(mRecycleView,R.string.network_error);
    }
}
