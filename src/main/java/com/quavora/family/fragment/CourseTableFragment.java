/*
 * Shows a week's class timetable as a grid: a left column of period start times, seven day columns
 * of course cells, and plus markers drawn where cells meet. onActivityCreated runs
 * setUpViewComponent, which creates the timetable controller with this fragment as its callback
 * and gathers the bound day labels, day columns and background drawables into lists. onSuccess
 * stores the seven day entries w1 to w7 in mDataList and calls updateView once the root layout has
 * a nonzero width, because cell sizes come from measured view widths. updateView reads mDataList,
 * those lists and mClassHeight, so it needs both the setup and the data to be in place.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CfsSchoolTimetableGet;
import com.quavora.family.bean.Course;
import com.quavora.family.bean.TimeTable;
import com.quavora.family.controller.CfsSchoolTimetableGetController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.RandomUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;

import java.util.ArrayList;

/**
 * Serves as its own ApiCallBack, so the controller's results arrive in onSuccess and onFail.
 */
public class CourseTableFragment extends BaseAbsFragment implements ApiCallBack<CfsSchoolTimetableGet> {
    private CfsSchoolTimetableGetController mTimeTableGetController;
    //传入周一 - 周日共7天的课程数据
    private ArrayList<TimeTable> mDataList = new ArrayList<>();
    @Bind(R.id.tv_month)
    TextView mTvMonth;
    /**
     * Receives one start-time label per period in updateView.
     */
    @Bind(R.id.ll_column0)
    LinearLayout mLlColumn0;

    @Bind(R.id.tv_day_w1)
    TextView mTvDayW1;
    @Bind(R.id.ll_column1)
    LinearLayout mLlColumn1;

    @Bind(R.id.tv_day_w2)
    TextView mTvDayW2;
    @Bind(R.id.ll_column2)
    LinearLayout mLlColumn2;

    @Bind(R.id.tv_day_w3)
    TextView mTvDayW3;
    @Bind(R.id.ll_column3)
    LinearLayout mLlColumn3;

    @Bind(R.id.tv_day_w4)
    TextView mTvDayW4;
    @Bind(R.id.ll_column4)
    LinearLayout mLlColumn4;

    @Bind(R.id.tv_day_w5)
    TextView mTvDayW5;
    @Bind(R.id.ll_column5)
    LinearLayout mLlColumn5;

    @Bind(R.id.tv_day_w6)
    TextView mTvDayW6;
    @Bind(R.id.ll_column6)
    LinearLayout mLlColumn6;

    @Bind(R.id.tv_day_w7)
    TextView mTvDayW7;
    @Bind(R.id.ll_column7)
    LinearLayout mLlColumn7;
    /**
     * Its measured width sets every course cell's width and the marker spacing, and its height
     * sets the markers' top offset.
     */
    @Bind(R.id.ll_width)
    LinearLayout mLlWidth;
    @Bind(R.id.rl_root_view)
    RelativeLayout mRlRootView;

    //获取日期控件
    private ArrayList<TextView> mDayViews = new ArrayList<>();
    //获取LinearLayout控件
    private ArrayList<LinearLayout> mLlClasses = new ArrayList<>();
    //每节课的高度
    private int mClassHeight;
    //每节课的宽度
    private int mClassWidth;
    //节次数
    private int mClassNum;
    //课程背景色列表
    private ArrayList<Integer> mClassBgList = new ArrayList<>();

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_course_table;
    }

    public static CourseTableFragment newInstance() {
        CourseTableFragment courseTableFragment = new CourseTableFragment();
        return courseTableFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * The null check creates the controller only once per fragment instance. The view lists are
     * cleared and refilled because the bound view objects change whenever the view is recreated.
     */
    private void setUpViewComponent() {
        //初始化网络请求控制器
        if (mTimeTableGetController == null) {
            mTimeTableGetController = new CfsSchoolTimetableGetController();
            //注册网络访问回调
            mTimeTableGetController.setApiCallBack(this);
            //设置请求参数
            mTimeTableGetController.setParams("");
        }
        //获取日期控件
        mDayViews.clear();
        mDayViews.add(mTvDayW1);
        mDayViews.add(mTvDayW2);
        mDayViews.add(mTvDayW3);
        mDayViews.add(mTvDayW4);
        mDayViews.add(mTvDayW5);
        mDayViews.add(mTvDayW6);
        mDayViews.add(mTvDayW7);

        //获取LinearLayout控件
        mLlClasses.clear();
        mLlClasses.add(mLlColumn1);
        mLlClasses.add(mLlColumn2);
        mLlClasses.add(mLlColumn3);
        mLlClasses.add(mLlColumn4);
        mLlClasses.add(mLlColumn5);
        mLlClasses.add(mLlColumn6);
        mLlClasses.add(mLlColumn7);

        //设置备选课背景色
        mClassBgList.add(R.drawable.shape_course_bg_corlor0);
        mClassBgList.add(R.drawable.shape_course_bg_corlor1);
        mClassBgList.add(R.drawable.shape_course_bg_corlor2);
        mClassBgList.add(R.drawable.shape_course_bg_corlor3);
        mClassBgList.add(R.drawable.shape_course_bg_corlor4);
        mClassBgList.add(R.drawable.shape_course_bg_corlor5);
        mClassBgList.add(R.drawable.shape_course_bg_corlor6);

        //每节课高度
        mClassHeight = Utils.getInstance().dip2px(getActivity(), 48);
    }

    //更新时间课表
    private void updateView() {
        //获得节次
        mClassNum = mDataList.get(0).courses.size();
        String date = mDataList.get(0).courseDate;
        // Characters at indices 5 and 6 are read as the month in a yyyy-MM-dd style string, and
        // parseInt drops a leading zero, so "09" becomes 9. A string shorter than 7 characters
        // throws.
        int dateMounth = Integer.parseInt(date.substring(5, 7));
        mTvMonth.setText(String.valueOf(dateMounth)+"月");

        //设置周一~周末7天的日期
        for (int i = 0; i < mDataList.size(); i++) {
            String courseDate = mDataList.get(i).courseDate;
            // The day of the month comes from indices 8 and 9, so "05" is shown as 5.
            int dateDD = Integer.parseInt(courseDate.substring(8, 10));
            mDayViews.get(i).setText(String.valueOf(dateDD));
        }

        //设置当前日期时间段显示
        for (int i = 0; i < mClassNum; i++) {
            View view = View.inflate(getActivity(), R.layout.view_course_time, null);
            // getWidth() is 0 until the view has been laid out, so onSuccess waits for the first
            // layout pass before it calls this.
            int width = mTvMonth.getWidth();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, mClassHeight);
            view.setLayoutParams(params);
            TextView tv = (TextView) view.findViewById(R.id.tv_time);
            tv.setText(mDataList.get(0).courses.get(i).beginTime);
            mLlColumn0.addView(view);
        }

        // i indexes the day and j the period. Each day's courses are stacked top to bottom in that
        // day's own column, using the shared row height.
        for (int i = 0; i < mDataList.size(); i++) {
            ArrayList<Course> listCourseO0 = mDataList.get(i).courses;
            for (int j = 0; j < listCourseO0.size(); j++) {
                //课程名为"无"时显示为空白
                if ("无".equals(listCourseO0.get(j).courseName)) {
                    View view = View.inflate(getActivity(), R.layout.view_course_class, null);
                    int width = mLlWidth.getWidth();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, mClassHeight);
                    view.setLayoutParams(params);
                    TextView tv = (TextView) view.findViewById(R.id.tv_class_name);
                    tv.setText("");
                    tv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                    mLlClasses.get(i).addView(view);
                } else {
                    //设置随机背景
                    int bgPosition = RandomUtils.randomNumber(mClassBgList.size());
                    View view = View.inflate(getActivity(), R.layout.view_course_class, null);
                    int width = mLlWidth.getWidth();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, mClassHeight);
                    view.setLayoutParams(params);
                    TextView tv = (TextView) view.findViewById(R.id.tv_class_name);
                    tv.setText(listCourseO0.get(j).courseName);
                    tv.setBackgroundResource(mClassBgList.get(bgPosition));
                    mLlClasses.get(i).addView(view);
                }
            }
        }
        //测量预期的view的宽高，单位是像素值
        View viewMeasure = View.inflate(getActivity(), R.layout.view_course_plus, null);
        viewMeasure.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //起始的上边距
        int marginPx = mLlWidth.getHeight()+mClassHeight-viewMeasure.getMeasuredHeight()/2;
        //起始的左边距
        int marginPx1 = mTvMonth.getWidth()+mLlWidth.getWidth()-viewMeasure.getMeasuredWidth()/2;
        mClassWidth = mLlWidth.getWidth();
        // Row i's markers sit on the bottom edge of period i, since topMargin adds i row heights
        // to marginPx.
        for (int i = 0; i < mClassNum; i++) {
            // The seven day columns have six boundaries between them, so there are six markers per
            // row. With the numbers above, j=2 gives 2*150+250=550 as the left margin.
            for (int j = 0; j < 6; j++) {
                View view = View.inflate(getActivity(), R.layout.view_course_plus, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin =j*mClassWidth+marginPx1;
                params.topMargin = i* mClassHeight+marginPx;
                // Aligning to the parent's left and top makes both margins offsets from the root's
                // top-left corner.
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                view.setLayoutParams(params);
                mRlRootView.addView(view);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view built by the base class, and that view is returned
        // unchanged.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, and onSuccess detects this through its mRlRootView null check.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(CfsSchoolTimetableGet cfsSchoolTimetableGet) {
        // Seven days are appended only when the response and w1 are present. A response without
        // them shows errorResponse.subMsg if that is non-empty, and a null result shows a generic
        // load failure.
        if (cfsSchoolTimetableGet != null) {
            if (cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse != null) {
                if (cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w1 != null) {
                    //传入周一 - 周日共7天的课程数据
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w1);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w2);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w3);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w4);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w5);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w6);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w7);
                    // With the view already unbound, the data is still stored but nothing is
                    // drawn.
                    if (mRlRootView == null) {
                        return;
                    } else if (mRlRootView.getWidth() > 0) {
                        updateView();
                    } else {
                        mRlRootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                // The listener removes itself before building, so the grid is
                                // added once rather than again, with duplicate views, on every
                                // later layout change.
                                v.removeOnLayoutChangeListener(this);
                                updateView();
                            }
                        });
                    }
                }
            } else if (cfsSchoolTimetableGet.errorResponse != null && StringUtils.notEmpty(cfsSchoolTimetableGet.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mLlColumn0, cfsSchoolTimetableGet.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mLlColumn0, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        // The error text is not shown, only a generic network error message.
        ToastUtils.getInstance().showInfo(mLlColumn0, R.string.network_error);
    }
}
