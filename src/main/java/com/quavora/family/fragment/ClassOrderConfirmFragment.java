/*
 * Shows an order confirmation screen for a course: name, price and teacher come from the
 * CourseDetailData in the arguments, and the user adds a student, up to three wanted times and up
 * to three wanted addresses. Those choices arrive as EventBus events handled by selectTime,
 * selectAddress and selectStudent, which fill mStudentInfo, mDataList and mDataAddress. The two
 * lists are shared with the RecyclerView adapters. Tapping pay runs checkInput, flattens the
 * choices into strings and hands them to CThCourseOrderAddController; its answer comes back
 * through onSuccess or onFail, and a created order opens OrderPayActivity. Order of calls:
 * onCreate reads arguments, onCreateView binds views and registers for events, onActivityCreated
 * fills views and builds adapters, and onDestroyView undoes the binding and registration.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.WanderAddressSelectedAdapter;
import com.quavora.family.adapter.WanderClassTimeAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CThCourseOrderAdd;
import com.quavora.family.bean.CourseAddress;
import com.quavora.family.bean.CourseDetailData;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.bean.SelectWeek;
import com.quavora.family.bean.StudentInfo;
import com.quavora.family.bean.TeacherInfo;
import com.quavora.family.controller.CThCourseOrderAddController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.SelectStudentParam;
import com.quavora.family.param.SelectWantAddressParam;
import com.quavora.family.param.SelectWeekParam;
import com.quavora.family.ui.OrderPayActivity;
import com.quavora.family.ui.SelectStudentActivity;
import com.quavora.family.ui.SelectWantAddressActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ClassOrderConfirmFragment extends BaseAbsFragment implements ApiCallBack<CThCourseOrderAdd> {

    /**
     * These fields are assigned by the ViewBinder in onCreateView and reset to null in
     * onDestroyView, so they are usable only while the view exists.
     */
    @Bind(R.id.tv_student_name)
    TextView mTvStudentName;
    @Bind(R.id.tv_teacher_phone)
    TextView mTvTeacherPhone;
    @Bind(R.id.iv_image)
    CircleImageView mIvImage;
    @Bind(R.id.tv_class_teacher_name)
    TextView mTvClassTeacherName;
    @Bind(R.id.tv_class_name)
    TextView mTvClassName;
    @Bind(R.id.tv_class_price)
    TextView mTvClassPrice;
    @Bind(R.id.tv_coupon_num)
    TextView mTvCouponNum;
    @Bind(R.id.rl_select_class_time)
    RelativeLayout mRlSelectClassTime;
    @Bind(R.id.recycle_view_time)
    RecyclerView mRecycleViewTime;
    @Bind(R.id.recycle_view_address)
    RecyclerView mRecycleViewAddress;
    @Bind(R.id.tv_class_total_price)
    TextView mTvClassTotalPrice;
    @Bind(R.id.iv_baozhang)
    ImageView mIvBaozhang;
    @Bind(R.id.rl_baozhang)
    RelativeLayout mRlBaozhang;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.tv_need_pay0)
    TextView mTvNeedPay0;
    @Bind(R.id.ll_pay)
    LinearLayout mLlPay;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * This is read from the "data" argument in onCreate; it stays null when the fragment has no
     * arguments.
     */
    private CourseDetailData mCourseDetailData;

    /**
     * One Bundle is reused for every activity launch from onClick and emptied before each use.
     */
    private Bundle mBundle;

    private WanderClassTimeAdapter mTimeAdapter;
    private WanderAddressSelectedAdapter mSelectedAddressAdapter;

    /**
     * The time adapter's mDataList is set to this same list object, so events that change it here
     * become visible after notifyDataSetChanged.
     */
    private ArrayList<SelectWeek> mDataList = new ArrayList<>();
    private ArrayList<CourseAddress> mDataAddress = new ArrayList<>();

    /**
     * This stays null until selectStudent runs; checkInput refuses to confirm while it is null.
     */
    private StudentInfo mStudentInfo;

    private int discountPrice;

    private String couponKey;

    /**
     * The controller is created only once and kept in a field, so if the view is recreated
     * setUpViewComponent reuses it.
     */
    private CThCourseOrderAddController mOrderAddController;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_class_order_confirm;
    }

    /**
     * The course detail goes into the arguments under "data", the key that onCreate reads back.
     */
    public static ClassOrderConfirmFragment newInstance(CourseDetailData courseDetailData) {
        ClassOrderConfirmFragment fragment = new ClassOrderConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", courseDetailData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mCourseDetailData = getArguments().getParcelable("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has already bound the views, so setUpViewComponent can use
        // the fields.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        updateView();
        mRecycleViewTime.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTimeAdapter = new WanderClassTimeAdapter(getActivity());
        mRecycleViewTime.setAdapter(mTimeAdapter);
        mTimeAdapter.setHeadCount(1);//添加表头
        // The adapter gets a reference to the fragment's list rather than a copy of it.
        mTimeAdapter.mDataList = mDataList;
        mRecycleViewAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSelectedAddressAdapter = new WanderAddressSelectedAdapter(getActivity());
        mRecycleViewAddress.setAdapter(mSelectedAddressAdapter);
        mSelectedAddressAdapter.mDataList = mDataAddress;
        // Tapping a listed time calls the adapter's removeItem for that row position.
        mTimeAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                mTimeAdapter.removeItem(position);
            }
        });
        mSelectedAddressAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                mSelectedAddressAdapter.removeItem(position);
            }
        });

        if (mOrderAddController == null) {
            mOrderAddController = new CThCourseOrderAddController();
        }
        // The callback is set again on every setup so that results reach this fragment instance.
        mOrderAddController.setApiCallBack(this);
    }

    private void updateView() {
        if (mCourseDetailData != null) {
            // When data is present, course is dereferenced without a null check.
            RecommendCourse course = mCourseDetailData.course;
            if (StringUtils.notEmpty(course.courseName)) {
                mTvClassName.setText(course.courseName);
            }
            // coursePrice is converted from fen to yuan by Utils.moneyFenToYuan, and the same text
            // fills the unit price, the total and the amount to pay.
            mTvClassPrice.setText("￥" + Utils.moneyFenToYuan(String.valueOf(course.coursePrice)));
            mTvClassTotalPrice.setText("￥" + Utils.moneyFenToYuan(String.valueOf(course.coursePrice)));
            mTvNeedPay0.setText("￥" + Utils.moneyFenToYuan(String.valueOf(course.coursePrice)));
            TeacherInfo teacher = mCourseDetailData.teacherInfo;
            // The teacher photo is loaded only for a non-empty URL; otherwise the image view keeps
            // what the layout gives it.
            if (teacher != null && StringUtils.notEmpty(teacher.imageUrl)){
                Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(teacher.imageUrl)).into(mIvImage);
            }
            if (teacher != null && StringUtils.notEmpty(teacher.name)) {
                mTvClassTeacherName.setText(teacher.name);
            } else {
                // With no teacher or an empty name, the niming string resource is shown instead.
                mTvClassTeacherName.setText(R.string.niming);
            }
        }
    }

    @OnClick({R.id.ll_select_student, R.id.rl_want_address, R.id.ll_pay})
    @Instrumented
    void onClick(View view){
        // The VdsAgent hook is called first on every click, before the switch on the view id.
        VdsAgent.onClick(this, view);
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        // The Bundle is cleared so that extras from an earlier click do not travel with the next
        // launched activity.
        mBundle.clear();

        switch (view.getId()) {
            case R.id.ll_select_student://选择学生
                Utils.getInstance().startNewActivity(SelectStudentActivity.class);
                break;
            case R.id.rl_want_address://期望上课地点
                // The wanted-address screen receives the course under "data"; selectAddress
                // handles the SelectWantAddressParam events that carry a chosen address.
                mBundle.putParcelable("data", mCourseDetailData.course);
                Utils.getInstance().startNewActivity(SelectWantAddressActivity.class, mBundle);
                break;
            case R.id.ll_pay://创建订单
                confirmOrder();
                break;
        }
    }

    /**
     * Nothing is sent if checkInput fails or the course has no teacher. setParams receives the
     * student, course, teacher fields, discount, coupon key and the three flattened strings.
     */
    private void confirmOrder(){
        if (checkInput()) {
            TeacherInfo teacher = mCourseDetailData.teacherInfo;
            if (mOrderAddController != null && teacher != null) {
                mOrderAddController.setParams(mStudentInfo.studentId, mCourseDetailData.course.courseId, teacher.teacherId,
                        teacher.name, teacher.phone, teacher.imageUrl, discountPrice, couponKey, getWantTime(), getAddressIds(), getAddress());
            }
        }
    }

    /**
     * The checks run in order: student, then time, then address. Only the prompt for the first
     * missing choice is shown, and the method returns true only when all three are present.
     */
    private boolean checkInput() {
        boolean flage = false;
        if (mStudentInfo == null) {
            ToastUtils.getInstance().showInfo(mScrollView, "请选择要上课的孩子");
        }
        else if (mDataList.size() == 0) {
            ToastUtils.getInstance().showInfo(mScrollView, "请选择期望上课的时间");
        }
        else if (mDataAddress.size() == 0){
            ToastUtils.getInstance().showInfo(mScrollView, "请选择期望上课的地点");
        }
        else {
            flage = true;
        }
        return flage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Registration happens after binding, so the event handlers can write to the bound views.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering, and cancelling any request, after unbind keeps later events and responses
        // away from this fragment once its view fields are null.
        EventBus.getDefault().unregister(this);
        if (mOrderAddController != null) {
            mOrderAddController.cancelRequest();
        }
    }

    /**
     * A fourth time is refused while three are held, even one whose weekId matches an entry
     * already in the list.
     */
    @Subscriber
    void selectTime(SelectWeekParam param) {
        if (mDataList.size() == 3) {
            ToastUtils.getInstance().showInfo(mScrollView, "最多选择三个期望时间段哦~");
        } else {
            // A weekId of 0 clears the whole list, so that choice replaces all the others; the
            // loop below drops any entry with weekId 0 when another pick arrives.
            if (param.weekId == 0) {
                mDataList.clear();
            }
            // A matching weekId updates the existing entry in place instead of adding a second
            // one. For example, with weekId 2 held at one time, a new event for weekId 2
            // overwrites that entry's weekDay and time.
            boolean isExit = false;
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).weekId == param.weekId) {
                    mDataList.get(i).weekDay = param.week;
                    mDataList.get(i).time = param.time;
                    isExit = true;
                }
                if (mDataList.get(i).weekId == 0) {
                    mDataList.remove(i);
                }
            }
            if (!isExit) {
                SelectWeek selectWeek = new SelectWeek();
                selectWeek.weekDay = param.week;
                selectWeek.weekId = param.weekId;
                selectWeek.time = param.time;
                mDataList.add(selectWeek);
            }
            mTimeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 得到星期array
     */
    public String getWantTime() {
        // Each entry becomes "weekDay time". The entries are joined with ", " once
        // ArrayList.toString's brackets are removed, then URL-encoded as UTF-8. For example,
        // entries "Mon 9:00" and "Tue 10:00" become "Mon+9%3A00%2C+Tue+10%3A00". An empty list
        // gives "".
        ArrayList<String> strs = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            strs.add(mDataList.get(i).weekDay + " " + mDataList.get(i).time);
        }
        String result = "";
        try {
            result = URLEncoder.encode(strs.toString().replace("[", "").replace("]", ""), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Subscriber
    void selectAddress(SelectWantAddressParam param) {
        // The three-address cap is checked before the duplicate check, the same way as for times.
        if (mDataAddress.size() == 3) {
            ToastUtils.getInstance().showInfo(mScrollView, "最多选择三个期望上课地点哦~");
        } else {
            CourseAddress address = param.courseAddress;
            // An addressId of 0 clears the other addresses, mirroring the weekId 0 case in
            // selectTime.
            if (address.addressId == 0) {
                mDataAddress.clear();
            }
            boolean isExit = false;
            for (int i = 0; i < mDataAddress.size(); i++) {
                // When the addressId is already held, the earlier object is kept and the new one
                // is not added.
                if (mDataAddress.get(i).addressId == address.addressId) {
                    isExit = true;
                }
                if (mDataAddress.get(i).addressId == 0) {
                    mDataAddress.remove(i);
                }
            }
            if (!isExit) {
                mDataAddress.add(address);
            }
            mSelectedAddressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 得到地址的id
     */
    private String getAddressIds() {
        // The ids are joined with commas and no spaces, and the result is not URL-encoded. For
        // example, ids 3 and 7 give "3,7", and an empty list gives "".
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < mDataAddress.size(); i++) {
            ids.add(mDataAddress.get(i).addressId);
        }
        return ids.toString().replace("[", "").replace("]", "").replace(" ", "");
    }

    /**
     * 得到期望上课地点Array
     */
    private String getAddress() {
        // The address texts are joined with ", " and URL-encoded the same way getWantTime encodes
        // the times.
        ArrayList<String> str = new ArrayList<>();
        for (int i = 0; i < mDataAddress.size(); i++) {
            str.add(mDataAddress.get(i).address);
        }
        String result = "";
        try {
            result = URLEncoder.encode(str.toString().replace("[", "").replace("]", ""), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The student is stored for checkInput and confirmOrder, and the niming string resource is
     * shown when cnName is empty.
     */
    @Subscriber
    void selectStudent(SelectStudentParam param) {
        mStudentInfo = param.studentInfo;
        if (StringUtils.notEmpty(mStudentInfo.cnName)) {
            mTvStudentName.setText(mStudentInfo.cnName);
        } else {
            mTvStudentName.setText(R.string.niming);
        }
    }

    /**
     * A response carrying an order opens the pay screen with that order under "data".
     * errorResponse is consulted only when cThCourseOrderAddResponse is null.
     */
    @Override
    public void onSuccess(CThCourseOrderAdd cThCourseOrderAdd) {
        if (cThCourseOrderAdd != null) {
            if (cThCourseOrderAdd.cThCourseOrderAddResponse != null) {
                if (cThCourseOrderAdd.cThCourseOrderAddResponse.thCourseOrder != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", cThCourseOrderAdd.cThCourseOrderAddResponse.thCourseOrder);
                    Utils.getInstance().startNewActivity(OrderPayActivity.class, bundle);
                }
            } else if (cThCourseOrderAdd.errorResponse != null && StringUtils.notEmpty(cThCourseOrderAdd.errorResponse.subMsg)){
                ToastUtils.getInstance().showInfo(mLlBottom, cThCourseOrderAdd.errorResponse.subMsg);
            }
        } else {
            // A null result shows the failed_to_load_data message rather than an error from the
            // server.
            ToastUtils.getInstance().showInfo(mLlBottom, R.string.failed_to_load_data);
        }
    }

    /**
     * The error text is not shown; every failure displays the same network_error string.
     */
    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mLlBottom, R.string.network_error);
    }
}
