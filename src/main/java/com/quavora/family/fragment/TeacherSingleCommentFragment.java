/*
 * Shows a teacher's comments in a vertical list and pages in more comments as the user scrolls to
 * the end. newInstance puts the Teacher in the arguments and onCreate reads it back. Once the
 * views are bound, onActivityCreated wires the scroll listener and then the adapter and
 * controller, which starts the first load. Each controller answer reaches onSuccess, which appends
 * comments and stores in isCanLoadMore whether another page exists. The scroll listener reads that
 * flag and the last visible position to start the next page, and setData can deliver the teacher
 * detail before or after the adapter exists.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.adapter.TeacherSingleCommentAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CCourseCommentList;
import com.quavora.family.bean.CourseComment;
import com.quavora.family.bean.Teacher;
import com.quavora.family.bean.TeacherDetailData;
import com.quavora.family.controller.CCourseCommentListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.ViewUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

public class TeacherSingleCommentFragment extends BaseAbsFragment implements ApiCallBack<CCourseCommentList> {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    private Teacher mTeacher;
    private TeacherSingleCommentAdapter mAdapter;
    private CCourseCommentListController mController;

    @Bind(R.id.pull_to_refresh_load_progress)
    ProgressBar mPullToRefreshLoadProgress;

    @Bind(R.id.tv_tips_load_more)
    TextView mTvTipsLoadMore;

    @Bind(R.id.layout_load_more)
    LinearLayout mLayoutLoadMore;

    /**
     * Paging gate: it becomes true only when a response reports hasNext, and it is cleared as soon
     * as a load starts, so a second idle scroll cannot start another load before the answer
     * arrives.
     */
    private boolean isCanLoadMore;

    /**
     * The Teacher goes into the arguments Bundle under "data", so it comes back when the fragment
     * is recreated; onCreate reads the same key.
     */
    public static TeacherSingleCommentFragment newInstance(Teacher teacher) {
        TeacherSingleCommentFragment fragment = new TeacherSingleCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", teacher);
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
        // Creation through newInstance is expected, since the first load reads mTeacher.teacherId.
        if (getArguments() != null) {
            mTeacher = getArguments().getParcelable("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both steps use the @Bind fields, which onCreateView fills and which exist before this
        // callback runs.
        initRecyclerview();
        setUpViewComponent();
    }

    /**
     * Holds the state from the last onScrollStateChanged; 0 equals RecyclerView.SCROLL_STATE_IDLE.
     */
    private int currentScrollState = 0;
    protected SuperRecyclerView.LAYOUT_MANAGER_TYPE layoutManagerType;
    /**
     * onScrolled writes this and onScrollStateChanged reads it, so the end-of-list test uses the
     * position from the latest scroll movement.
     */
    private int lastVisibleItemPosition;
    private int[] lastPositions;

    private void initRecyclerview() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        currentScrollState = newState;
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();

                        // Paging starts only when the list has children, has just come to rest,
                        // the last visible position reaches the final item, and a next page
                        // exists. For example, with 21 items the last index is 20, so a last
                        // visible position of 20 passes (20 >= 20) and 19 does not.
                        if ((visibleItemCount > 0
                                && currentScrollState == recyclerView.SCROLL_STATE_IDLE
                                && (lastVisibleItemPosition) >= totalItemCount - 1)
                                && isCanLoadMore) {
                            ViewUtils.setViewsGone(false, mLayoutLoadMore);
                            ViewUtils.setViewsGone(false, mPullToRefreshLoadProgress);
                            mTvTipsLoadMore.setText("正在加载...");
                            // The flag is cleared before the delay, so further idle events during
                            // the 800 ms wait schedule nothing.
                            isCanLoadMore = false;
                            if (mRecycleView != null) {
                                mRecycleView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the view was destroyed during the wait, unbind has
                                        // set this field to null and the load is skipped.
                                        if (mLayoutLoadMore != null) {
                                            ViewUtils.setViewsGone(true, mLayoutLoadMore);
                                            onDataMore();
                                        }
                                    }
                                }, 800);
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                        // The manager type is worked out on the first scroll and cached; any other
                        // manager type throws.
                        if (layoutManagerType == null) {
                            if (layoutManager instanceof LinearLayoutManager) {
                                layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.LINEAR;
                            } else if (layoutManager instanceof GridLayoutManager) {
                                layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.GRID;
                            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                                layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
                            } else {
                                throw new RuntimeException(
                                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                            }
                        }

                        switch (layoutManagerType) {
                            case LINEAR:
                                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                                        .findLastVisibleItemPosition();
                                break;
                            case GRID:
                                lastVisibleItemPosition = ((GridLayoutManager) layoutManager)
                                        .findLastVisibleItemPosition();
                                break;
                            case STAGGERED_GRID:
                                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                                // The array is sized to the span count once and then reused; the
                                // staggered manager fills in one last position per span.
                                if (lastPositions == null) {
                                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                                }
                                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                                lastVisibleItemPosition = findMax(lastPositions);
                                break;
                        }
                    }
                }

        );
    }

    /**
     * Returns the largest entry, e.g. [7, 9, 8] gives 9. The array must hold at least one value,
     * because its first element seeds the maximum.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private void setUpViewComponent() {
        // A LinearLayoutManager is set here, so the scroll listener's cached type resolves to
        // LINEAR on the first scroll.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TeacherSingleCommentAdapter(getActivity());
        mAdapter.setHeadCount(1);
        mRecycleView.setAdapter(mAdapter);
        // Detail that setData delivered before the adapter existed is applied now.
        if (mTeacherData != null) {
            mAdapter.setDatas(mTeacherData);
        }

        // An existing controller is kept when the view is recreated, but its callback is set to
        // this fragment every time.
        if (mController == null) {
            mController = new CCourseCommentListController();
        }
        mController.setApiCallBack(this);
        // Loads the first page; its answer reaches onSuccess, which turns paging on or off.
        mController.onLoadRefresh(0, mTeacher.teacherId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through the binder; the later steps in onActivityCreated rely on
        // them being set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, and the controller's pending request is cancelled as the
        // view goes away.
        ButterKnife.unbind(this);
        if (mController != null) {
            mController.cancelRequest();
        }
    }

    private void onDataMore() {
        isCanLoadMore = false;
        if (mController != null) {
            // mRefreshId, taken from the first comment of the first non-empty answer, is passed
            // with the teacher id on every later page request.
            mController.onLoadMore(0, mTeacher.teacherId, mRefreshId);
        }
    }

    private int mRefreshId;

    /**
     * The teacher's detail, kept for a view made after it arrived.
     */
    private TeacherDetailData mTeacherData;

    /**
     * Can be called before the views exist: the value is kept for setUpViewComponent to apply, and
     * if the adapter already exists it is updated right away.
     */
    public void setData(TeacherDetailData teacherDetailData) {
        mTeacherData = teacherDetailData;
        if (mAdapter != null) {
            mAdapter.setDatas(teacherDetailData);
        }
    }

    public void setComment(ArrayList<CourseComment> courseComments) {
        // Appends after the current items; mAdapter must already exist, so this only works once
        // setUpViewComponent has run.
        mAdapter.addItems(courseComments, mAdapter.getItemCount());
    }

    @Override
    public void onSuccess(CCourseCommentList cCourseCommentList) {
        if (cCourseCommentList != null && cCourseCommentList.cCourseCommentListResponse != null) {
            // hasNext is stored even when the page is empty, so every answer either re-enables
            // paging or ends it.
            isCanLoadMore = cCourseCommentList.cCourseCommentListResponse.hasNext;
            if (cCourseCommentList.cCourseCommentListResponse.comments != null && cCourseCommentList.cCourseCommentListResponse.comments.size() > 0) {
                // mRefreshId is set only once, from the first comment of the first non-empty page,
                // and stays fixed for later pages.
                if (mRefreshId == 0) {
                    mRefreshId = cCourseCommentList.cCourseCommentListResponse.comments.get(0).commentId;
                }
                // Comments are inserted at position getItemCount(), so each page extends the list
                // rather than replacing it.
                mAdapter.addItems(cCourseCommentList.cCourseCommentListResponse.comments, mAdapter.getItemCount());
            }
        }
    }

    @Override
    public void onFail(String error) {

    }
}
