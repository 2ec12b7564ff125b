/*
 * Shows the detail screen for one course order passed in as a `RecommendCourse`: teacher, student,
 * course name, schedule summary, and the next upcoming lesson. The order goes into the arguments
 * in `newInstance` and is read back in `onCreate`. After `onCreateView` has bound the views,
 * `onActivityCreated` builds five tab pages and fills the header from the order. For an order with
 * status "DO", it also asks `CCoursePeriodListController` for period data, and the answer comes
 * back through `onSuccess` or `onFail`, which fill or hide the next-lesson row. `onDestroyView`
 * unbinds the views and cancels the pending request.
 */
package com.quavora.family.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.CoursePeriodTabAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CCoursePeriodList;
import com.quavora.family.bean.CoursePeriod;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.bean.StudentInfo;
import com.quavora.family.bean.ThCourseOrder;
import com.quavora.family.controller.CCoursePeriodListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.ui.OrderSingleActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 课程详情Frag
 */
public class MyCourseDetailFragment extends BaseAbsFragment implements ApiCallBack<CCoursePeriodList> {

    @Bind(R.id.toolbar2)
    Toolbar mToolbar2;
    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_chat)
    TextView mTvChat;
    @Bind(R.id.tv_one_to_how)
    TextView mTvOneToHow;
    @Bind(R.id.tv_course_name)
    TextView mTvCourseName;
    @Bind(R.id.tv_period_info)
    TextView mTvPeriodInfo;
    @Bind(R.id.iv_student_image)
    CircleImageView mIvStudentImage;
    @Bind(R.id.tv_student_name)
    TextView mTvStudentName;
    @Bind(R.id.tv_school_name)
    TextView mTvSchoolName;
    @Bind(R.id.tv_class_name)
    TextView mTvClassName;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_period_num)
    TextView mTvPeriodNum;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_period)
    TextView mTvPeriod;
    @Bind(R.id.iv_comment_lamp)
    ImageView mIvCommentLamp;
    @Bind(R.id.tv_comment_status)
    TextView mTvCommentStatus;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @Bind(R.id.ll_recent_period)
    LinearLayout mLlRecentPeriod;
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.cvp_bottom)
    CustomViewPager mCvpBottom;
    @Bind(R.id.main_content)
    CoordinatorLayout mMainContent;
    @Bind(R.id.tv_goto_sign)
    TextView mTvGotoSign;
    @Bind(R.id.tv_perioding)
    TextView mTvPerioding;

    /**
     * Holds the five tab pages, in tab order; it is cleared and refilled on each `initFragList`
     * call so that repeated view creation never stacks duplicates.
     */
    private ArrayList<Fragment> mDataList = new ArrayList<>();

    /**
     * Reused scratch bundle for the extras passed to the next activity; `onClick` clears it first
     * so that entries from an earlier click never leak into a later launch.
     */
    private Bundle mBundle;
    /**
     * 一次课订单
     */
    private RecommendCourse mCourse;
    /**
     * Parses `courseDate` strings shaped like "yyyy-MM-dd hh:mm:ss"; `sdfTo` then renders the
     * result as month and day for the schedule line.
     */
    private SimpleDateFormat sdfParse = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private SimpleDateFormat sdfTo = new SimpleDateFormat("MM月dd日");
    private CCoursePeriodListController mPeriodListController;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_my_course_detail;
    }

    /**
     * 实例化方法
     *
     * @param data 订单数据
     * @return frag
     */
    public static MyCourseDetailFragment newInstance(RecommendCourse data) {
        // The key "data" has to match the one `onCreate` reads; if the arguments are missing,
        // `mCourse` stays null, `updateView` draws nothing, and the tab pages receive a null
        // course.
        MyCourseDetailFragment fragment = new MyCourseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourse = getArguments().getParcelable("data");
        }
    }

    /**
     * Setup runs here rather than in `onCreate` because it touches `mCvpBottom` and `mTab`, which
     * only exist after `onCreateView` has bound the views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * 数据初始化
     */
    private void setUpViewComponent() {
        // The controller is created once and reused across view recreations; the callback is
        // re-registered every time so that results reach this fragment.
        if (mPeriodListController == null) {
            mPeriodListController = new CCoursePeriodListController();
        }
        mPeriodListController.setApiCallBack(this);
        //初始化界面
        initFragList();
        //初始化数据
        updateView();
    }

    /**
     * Each text field is set only when its source string is non-empty, so an empty value keeps
     * whatever the layout shows. The order status picks the layout. "DO" shows the start date and
     * total lessons, then requests next-lesson data. "NORMAL" shows only the total, shows
     * `mTvPerioding` and hides the recent-period row. Any other status, or a null order, leaves
     * those views as they are.
     */
    private void updateView() {
        if (mCourse != null) {
            ThCourseOrder order = mCourse.thCourseOrder;
            if (order != null) {
                if (StringUtils.notEmpty(order.teacherImageUrl)) {
                    Glide.with(getActivity()).load(MaterialUrlUtil
                            .getImageUrl240(order.teacherImageUrl)).into(mIvAvatar);
                }
                if (StringUtils.notEmpty(order.teacherName)) {
                    mTvUsername.setText(order.teacherName);
                }
                if (StringUtils.notEmpty(order.courseNatureDesc)) {
                    mTvOneToHow.setText(order.courseNatureDesc);
                }
                if (StringUtils.notEmpty(order.courseName)) {
                    mTvCourseName.setText(order.courseName);
                }
            }
            StudentInfo info = mCourse.studentInfo;
            if (info != null) {
                if (StringUtils.notEmpty(info.photo)) {
                    Glide.with(getActivity()).load(MaterialUrlUtil
                            .getImageUrl240(info.photo)).into(mIvStudentImage);
                }
                if (StringUtils.notEmpty(info.cnName)) {
                    mTvStudentName.setText(info.cnName);
                }
                if (StringUtils.notEmpty(info.schoolName)) {
                    mTvSchoolName.setText(info.schoolName);
                }
                // The grade and class names are joined with no separator and no empty check,
                // unlike the fields above.
                mTvClassName.setText(info.gradeName + info.className);
            }
            if (order != null && "DO".equals(order.orderStatus)) { //课程状态
                //要开课
                ViewUtils.setViewsGone(true, mTvPerioding);
                //显示开课时间
                if (StringUtils.notEmpty(mCourse.courseDate)) {
                    try {
                        // For example, with `coursePeriod` 12 the text reads "课程安排：" plus the
                        // reformatted month-day plus "开课  共12课时". On a `ParseException` the stack
                        // trace is printed and the view keeps its previous text.
                        String time = sdfTo.format(sdfParse.parse(mCourse.courseDate));
                        mTvPeriodInfo.setText("课程安排：" + time + "开课  共" + mCourse.coursePeriod + "课时");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                //查询一次课下一节课数据
                if (mPeriodListController != null) {
                    // `mCourse.thCourseOrder` is the same non-null `order` checked by this branch;
                    // the result arrives asynchronously in `onSuccess` or `onFail`.
                    mPeriodListController.onLoadRefresh(mCourse.thCourseOrder.id, 0);
                }
            } else if (order != null && "NORMAL".equals(order.orderStatus)) {
                mTvPeriodInfo.setText("共" + mCourse.coursePeriod + "课时");
                ViewUtils.setViewsVisible(true, mTvPerioding);
                ViewUtils.setViewsGone(true, mLlRecentPeriod);
            }
        }
    }

    @OnClick({R.id.tv_chat, R.id.tv_goto_sign})
    @Instrumented
    void onClick(View v) {
        // Reports the click to the VdsAgent analytics hook before the fragment's own handling.
        VdsAgent.onClick(this, v);
        if (mBundle == null) mBundle = new Bundle();
        mBundle.clear();
        switch (v.getId()) {
            case R.id.tv_chat://聊一聊

                if (mCourse != null) {
                    ThCourseOrder order = mCourse.thCourseOrder;
                    if (order != null) {
                        if (StringUtils.notEmpty(order.teacherPhone)) {
                            // `ACTION_DIAL` only opens the dialer with the number filled in,
                            // leaving the call to the user; with no phone number on file, a toast
                            // anchored on the student image shows instead.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + order.teacherPhone);
                            intent.setData(data);
                            getActivity().startActivity(intent);
                        } else {
                            ToastUtils.getInstance().showInfo(mIvStudentImage, "暂未找到该老师的电话号码，请稍后再试");
                        }
                    }
                }

                break;
            case R.id.tv_goto_sign://去签到
                if (mCourse != null && mCourse.thCourseOrder != null) {
                    // The `ThCourseOrder` travels under the key "data" to `OrderSingleActivity`;
                    // nothing happens if the course or its order is null.
                    mBundle.putParcelable("data", mCourse.thCourseOrder);
                    Utils.getInstance().startNewActivity(OrderSingleActivity.class, mBundle);
                }
                break;
        }
    }


    private void initFragList() {
        //具体的Fragment层
        mDataList.clear();
        // Builds five `MyCoursePeriodFragment` pages, indexes 0 through 4, and each page gets the
        // same course; changing the count also means updating the offscreen limit below.
        mDataList.add(MyCoursePeriodFragment.newInstance(0, mCourse));
        mDataList.add(MyCoursePeriodFragment.newInstance(1, mCourse));
        mDataList.add(MyCoursePeriodFragment.newInstance(2, mCourse));
        mDataList.add(MyCoursePeriodFragment.newInstance(3, mCourse));
        mDataList.add(MyCoursePeriodFragment.newInstance(4, mCourse));
        mCvpBottom.setAdapter(new CoursePeriodTabAdapter(getChildFragmentManager(), mDataList));
        mCvpBottom.setScrollable(true);
        /**保留全部页面，不销毁*/
        mCvpBottom.setOffscreenPageLimit(4);
        /**显示第一个tab*/
        mCvpBottom.setCurrentItem(0);
        // Called after the adapter is set and the current item chosen, so the tabs take their
        // titles and initial selection from the pager.
        mTab.setupWithViewPager(mCvpBottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding right after that gives every `@Bind` field
        // its view before `onActivityCreated` uses them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all view fields, and the request is then cancelled so that a late result
        // has less chance to reach `onSuccess` with those fields already cleared.
        ButterKnife.unbind(this);
        if (mPeriodListController != null) {
            mPeriodListController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(CCoursePeriodList data) {
        if (data != null) {
            if (data.cCoursePeriodListResponse != null) {
                //显示下一节课的数据
                if (data.cCoursePeriodListResponse.nextCoursePeriod != null) {
                    ViewUtils.setViewsVisible(true, mLlRecentPeriod);
                    CoursePeriod coursePeriod = data.cCoursePeriodListResponse.nextCoursePeriod;
                    mTvPeriodNum.setText(coursePeriod.coursePeriodId + "/" + coursePeriod.periodCount);
                    mTvTime.setText(coursePeriod.beginDate + " " + coursePeriod.startTime + ":" + coursePeriod.endTime);
                } else {
                    ViewUtils.setViewsGone(true, mLlRecentPeriod);
                }
            } else if (data.errorResponse != null && StringUtils.notEmpty(data.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mTvGotoSign, data.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mTvGotoSign, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String data) {
        // Any transport failure shows the same network error toast; the failure text passed in is
        // not shown.
        ToastUtils.getInstance().showInfo(mTvGotoSign, R.string.network_error);
    }

}
