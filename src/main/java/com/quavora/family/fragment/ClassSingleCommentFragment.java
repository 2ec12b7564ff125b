/*
 * Comment tab of a course detail screen. Row 0 shows the score counts, and the later rows are the
 * course's comments, loaded a page at a time through CCourseCommentListController with this
 * fragment as its callback. onActivityCreated builds the adapter, applies any counts that setdata
 * stored earlier, adds the scroll listener and asks for the first page. onSuccess appends each
 * page and keeps mRefreshId and isCanLoadMore for the next request.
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
import com.quavora.family.adapter.TeacherSingleCommentAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CCourseCommentList;
import com.quavora.family.bean.CourseDetailData;
import com.quavora.family.bean.TeacherDetailData;
import com.quavora.family.controller.CCourseCommentListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.ToastUtils;

/**
 * 课程详情的"评价"页：红黄绿灯比例，下面是这门课的评价，滑到底时加载下一页
 */
public class ClassSingleCommentFragment extends BaseAbsFragment implements ApiCallBack<CCourseCommentList> {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    /**
     * Read from argument "course_id" in onCreate; it stays 0 when no arguments were given.
     */
    private int mCourseId;
    private TeacherSingleCommentAdapter mAdapter;
    private CCourseCommentListController mController;
    /**
     * The header's score counts, kept for a view made after the detail arrived.
     */
    private TeacherDetailData mScoreData;
    /**
     * True only while the server reported hasNext and no next page is pending. The scroll listener
     * clears it before each load-more, so one idle event cannot send two requests.
     */
    private boolean isCanLoadMore;
    /**
     * The first comment's id of the first page, sent with every load-more.
     */
    private int mRefreshId;

    public static ClassSingleCommentFragment newInstance(int courseId) {
        ClassSingleCommentFragment fragment = new ClassSingleCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseId = getArguments().getInt("course_id");
        }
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
        mAdapter = new TeacherSingleCommentAdapter(getActivity());
        // Row 0 is the score header.
        mAdapter.setHeadCount(1);
        mRecycleView.setAdapter(mAdapter);
        // setdata may run before the view exists; the stored counts are applied here once the
        // adapter is built.
        if (mScoreData != null) {
            mAdapter.setDatas(mScoreData);
        }
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // At rest on the last row, with more on the server: the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isCanLoadMore
                        && !recyclerView.canScrollVertically(1)) {
                    isCanLoadMore = false;
                    // Passes 0 as the second argument, as the first load does, with the saved
                    // first comment id as the anchor.
                    mController.onLoadMore(mCourseId, 0, mRefreshId);
                }
            }
        });
        // The controller is kept when the view is recreated, but its callback is pointed at this
        // fragment again each time.
        if (mController == null) {
            mController = new CCourseCommentListController();
        }
        mController.setApiCallBack(this);
        mController.onLoadRefresh(mCourseId, 0);
    }

    /**
     * 课程详情到达后，用它的红黄绿灯统计更新表头
     */
    public void setdata(CourseDetailData courseDetailData) {
        // A fresh TeacherDetailData carries only commentScoreCount, because the adapter's setDatas
        // takes that type.
        mScoreData = new TeacherDetailData();
        mScoreData.commentScoreCount = courseDetailData.commentScoreCount;
        if (mAdapter != null) {
            mAdapter.setDatas(mScoreData);
        }
    }

    @Override
    public void onSuccess(CCourseCommentList cCourseCommentList) {
        if (cCourseCommentList != null && cCourseCommentList.cCourseCommentListResponse != null) {
            // Each page's hasNext decides whether the next scroll to the bottom loads more.
            isCanLoadMore = cCourseCommentList.cCourseCommentListResponse.hasNext;
            if (cCourseCommentList.cCourseCommentListResponse.comments != null
                    && cCourseCommentList.cCourseCommentListResponse.comments.size() > 0) {
                // Only the first non-empty page sets the anchor, and later pages keep it. If page
                // one starts with comment 57, every load-more sends 57.
                if (mRefreshId == 0) {
                    mRefreshId = cCourseCommentList.cCourseCommentListResponse.comments.get(0).commentId;
                }
                // Appends at getItemCount, which counts the header row, so new comments go after
                // everything already shown.
                mAdapter.addItems(cCourseCommentList.cCourseCommentListResponse.comments, mAdapter.getItemCount());
            }
        } else if (cCourseCommentList != null && cCourseCommentList.errorResponse != null) {
            ToastUtils.getInstance().showInfo(mRecycleView, cCourseCommentList.errorResponse.subMsg);
        }
    }

    @Override
    public void onFail(String error) {
        // A failed next page may be asked for again; a failed first page may not.
        if (mAdapter != null && mAdapter.getItemCount() > 1) {
            isCanLoadMore = true;
        }
        if (mRecycleView != null) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mController != null) {
            // Cancels any request still pending on the controller when the views go away.
            mController.cancelRequest();
        }
    }
}
