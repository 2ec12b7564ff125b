/*
 * Shows a parent's children as a horizontal list with one selected child, whose avatar, name, age
 * and school details fill a header above a confirm button. Views are bound in onCreateView;
 * onActivityCreated then resets the list and asks StudentInfoListController for the children.
 * onSuccess merges the result into mDataList and the adapter, marks the stored student as selected
 * and draws the header through updateStudentInfo. mSelectedPos is the shared index that item taps
 * change and the confirm button reads, while the type and from-mine flag given to newInstance
 * decide texts, destinations and whether a logout menu appears.
 */
package com.quavora.family.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavora.family.R;
import com.quavora.family.adapter.MyChildrenAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CCourseOpenStatusGet;
import com.quavora.family.bean.StudentInfo;
import com.quavora.family.bean.StudentInfoList;
import com.quavora.family.controller.StudentInfoListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.AddChildrenParam;
import com.quavora.family.param.ChangeChildParam;
import com.quavora.family.param.LoginOutParam;
import com.quavora.family.ui.HomeActivity;
import com.quavora.family.ui.LoadingActivity;
import com.quavora.family.ui.NewSignUpActivity;
import com.quavora.family.ui.ProtocolActivity;
import com.quavora.family.ui.StudentRegisterActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.AddChildrenWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyChildrenFragment extends BaseAbsFragment implements ApiCallBack<StudentInfoList> {

    /**
     * Children from the last load; the same positions index the adapter's list, and mSelectedPos
     * points into this list.
     */
    private ArrayList<StudentInfo> mDataList = new ArrayList<>();
    @Bind(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.tv_register_info)
    TextView mTvRegisterInfo;
    @Bind(R.id.tv_school_name)
    TextView mTvSchoolName;
    @Bind(R.id.tv_grade_class)
    TextView mTvGradeClass;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.ll_school_info)
    LinearLayout mLlSchoolInfo;
    private MyChildrenAdapter mAdapter;
    private AddChildrenWindow mAddChildrenWindow;
    private StudentInfoListController mStudentsController;
    /**
     * Set to 0 before loading, to the stored student's index by addDatas, and to the tapped index
     * by the item listener.
     */
    private int mSelectedPos;
    private ApiCallBack<CCourseOpenStatusGet> statusGet = new ApiCallBack<CCourseOpenStatusGet>() {
        @Override
        public void onSuccess(CCourseOpenStatusGet cCourseOpenStatusGet) {

        }
        @Override
        public void onFail(String errorInfo) {

        }
    };
    private Bundle mBundle;
    /**
     * Register type from the arguments; -1, 0 and 1 are the values tested, and in onClick's
     * registration step any other value starts nothing.
     */
    private int mType;
    /**
     * When true, the cancel menu is hidden, confirm opens the child's record, and selecting a
     * registered child saves it at once.
     */
    private boolean mIsFromMine;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_my_children;
    }

    /**
     * onCreate reads back these two keys; without them mType stays 0 and mIsFromMine false.
     */
    public static MyChildrenFragment newInstance(int type, boolean isFromMineFragment) {
        MyChildrenFragment fragment = new MyChildrenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("register_type", type);
        bundle.putBoolean("is_from_mine", isFromMineFragment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("register_type");
            mIsFromMine = getArguments().getBoolean("is_from_mine");
        }
        setHasOptionsMenu(!mIsFromMine);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fields used here are non-null only because onCreateView bound them earlier in the
        // lifecycle.
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewListener() {
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                // A position equal to the child count lies one past the last child and is treated
                // as the add entry: the popup is created once and not shown again while visible.
                // Any other position becomes the selection and redraws the header as a tap.
                if (position == mDataList.size()) {
                    if (mAddChildrenWindow == null) {
                        mAddChildrenWindow = new AddChildrenWindow(getActivity());
                    }
                    if (!mAddChildrenWindow.isShowing()) {
                        mAddChildrenWindow.showPopWindow(mRecycleView);
                    }
                } else {
                    StudentInfo studentInfo = mDataList.get(position);
                    mSelectedPos = position;
                    updateStudentInfo(true);
                }
            }
        });
    }

    private void setUpViewComponent() {
        updateView();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MyChildrenAdapter(getActivity());
        // Clearing here keeps a reload from appending to old children and makes 0 the default
        // selection when no stored student matches.
        mDataList.clear();
        mSelectedPos = 0;
        mRecycleView.setAdapter(mAdapter);
        // Created once per instance with this fragment as its callback, so replies land in
        // onSuccess or onFail.
        if (mStudentsController == null) {
            mStudentsController = new StudentInfoListController();
            mStudentsController.setApiCallBack(this);
        }
        mStudentsController.setParams();
    }

    /**
     * Does nothing with an empty list. For a child with school and class set, the mine screen
     * opens the child's record; otherwise the child is saved as current and the user goes to
     * ProtocolActivity while the "first_course_app" flag is true or absent, else to HomeActivity,
     * finishing this activity either way. A child missing either id goes to registration: types 0
     * and -1 add is_sign_up, type 1 does not.
     */
    @OnClick(R.id.tv_confirm)
    void onClick(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (mDataList.size() != 0) {
                    StudentInfo studentInfo = mDataList.get(mSelectedPos);
                    if (studentInfo.schoolId != 0 && studentInfo.classId != 0) {
                        if (mIsFromMine) {
                            mBundle.putParcelable("data", mDataList.get(mSelectedPos));
                            Utils.getInstance().startNewActivity(StudentRegisterActivity.class, mBundle);
                        } else {
                            changeChild(studentInfo);
                            boolean isFirstInApp = mSharedPreferencesHelper.getBoolean("first_course_app", true);
                            if (isFirstInApp) {
                                mBundle.putString("data", "课程服务协议");
                                mBundle.putString("rul", "http://agreements.example/agree/course_agreement.jsp");
                                mBundle.putBoolean("has_account", true);
                                Utils.getInstance().startNewActivity(ProtocolActivity.class, mBundle);
                                getActivity().finish();

                            }else{
                                Utils.getInstance().startNewActivity(HomeActivity.class);
                                getActivity().finish();
                            }
                        }
                    } else {
                        //进行注册
                        if (mType ==0 || mType == -1) {
                            mBundle.putBoolean("is_sign_up",true);
                            mBundle.putParcelable("data", mDataList.get(mSelectedPos));
                            Utils.getInstance().startNewActivity(StudentRegisterActivity.class, mBundle);
                        } else if (mType == 1) {
                            mBundle.putParcelable("data", mDataList.get(mSelectedPos));
                            Utils.getInstance().startNewActivity(StudentRegisterActivity.class, mBundle);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Type -1 shows school info and hides the notice; any other type shows the notice with wording
     * chosen by type 0 or not. updateStudentInfo later overwrites the button text and school
     * visibility once a child is loaded.
     */
    private void updateView() {
        if (mType == -1) {
            ViewUtils.setViewsVisible(true, mLlSchoolInfo);
            ViewUtils.setViewsGone(true, mTvRegisterInfo);
        } else {
            ViewUtils.setViewsVisible(true, mTvRegisterInfo);
            ViewUtils.setViewsVisible(false, mLlSchoolInfo);
            if (mType == 0) {
                mTvRegisterInfo.setText("您的报名信息已经提交，请等待学校的通知！");
                mTvConfirm.setText("在校生注册");
            } else {
                mTvRegisterInfo.setText("您的注册信息已经提交，请等待学校的通知！");
                mTvConfirm.setText("查看信息");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here pairs with the unregister in onDestroyView, so AddChildrenParam events
        // only reach a fragment whose views are bound.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled alongside unbinding because its callbacks write to the views
        // just released.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (mStudentsController != null) {
            mStudentsController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(StudentInfoList studentInfoList) {
        // A null body shows a load-failure toast; a body without a response shows the server's
        // subMsg only when one exists; a null or empty child list turns the button into an
        // add-child hint. Only a non-empty list is merged and drawn, with isClick false to mark a
        // load rather than a tap.
        if (studentInfoList != null) {
            if (studentInfoList.studentInfoListResponse != null) {
                if (studentInfoList.studentInfoListResponse.studentInfos != null) {
                    if (studentInfoList.studentInfoListResponse.studentInfos.size() > 0) {
                        addDatas(studentInfoList.studentInfoListResponse.studentInfos);
                        updateStudentInfo(false);
                    } else {
                        mTvConfirm.setText("点击上方的+号添加您的孩子吧~");
                    }
                } else {
                    mTvConfirm.setText("点击上方的+号添加您的孩子吧~");
                }
            } else if (studentInfoList.errorResponse != null && StringUtils.notEmpty(studentInfoList.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, studentInfoList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String errorInfo) {
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    private void addDatas(ArrayList<StudentInfo> studentInfos) {
        // A child whose id equals the stored studentId is marked and becomes mSelectedPos; with
        // several matches the last index wins. Example: ids 7, 9, 12 with stored 9 give
        // mSelectedPos 1. With no match the first child is marked while mSelectedPos keeps 0 from
        // setUpViewComponent.
        int studentId = mSharedPreferencesHelper.getInt("studentId");
        int count = 0;
        for (int i = 0; i < studentInfos.size(); i++) {
            if (studentInfos.get(i).studentId == studentId) {
                studentInfos.get(i).isSelect = true;
                count++;
                mSelectedPos = i;
            }
        }
        if (count == 0) {
            studentInfos.get(0).isSelect = true;
        }
        mDataList.addAll(studentInfos);
        // Inserting at the adapter's current count appends after any items it already holds.
        mAdapter.addItems(studentInfos, mAdapter.getItemCount());
    }

    private void updateStudentInfo(boolean isClick) {
        // Leaves exactly mSelectedPos marked in both the fragment's and the adapter's lists; with
        // three children and mSelectedPos 2, indices 0 and 1 become false.
        for (int i = 0; i < mDataList.size(); i++) {
            if (i != mSelectedPos) {
                mDataList.get(i).isSelect = false;
                mAdapter.mDataList.get(i).isSelect = false;
            } else {
                mDataList.get(mSelectedPos).isSelect = true;
                mAdapter.mDataList.get(mSelectedPos).isSelect = true;
            }
        }
        mAdapter.notifyDataSetChanged();
        StudentInfo studentInfo = mDataList.get(mSelectedPos);
        if (StringUtils.notEmpty(studentInfo.photo)) {
            Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(studentInfo.photo)).into(mCivAvatar);
        } else {
            mCivAvatar.setImageResource(R.mipmap.ic_cir_avatar);
        }
        if (StringUtils.notEmpty(studentInfo.cnName)) {
            mTvNickName.setText(studentInfo.cnName);
        } else {
            mTvNickName.setText(R.string.niming);
        }
        // Birthday is expected as yyyy-MM-dd. If it is missing or fails to parse, the age text is
        // cleared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        mTvAge.setText("");
        if (StringUtils.notEmpty(studentInfo.birthday)) {
            try {
                // The parsed date goes to Utils.getAge and gets a years suffix; a value like
                // 2012/03/04 fails the pattern and leaves the age blank.
                mTvAge.setText(Utils.getInstance().getAge(sdf.parse(studentInfo.birthday)) + "岁");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A child counts as registered only when schoolId and classId are both non-zero. From the
        // mine screen it is saved as current immediately and a ChangeChildParam is posted, with
        // isClick true only for taps so subscribers can tell a tap from the initial load.
        if (studentInfo.schoolId != 0 && studentInfo.classId != 0) {
            if (mIsFromMine) {
                mTvConfirm.setText("查看信息");
                changeChild(studentInfo);
                if (isClick) {
                    ChangeChildParam param = new ChangeChildParam();
                    param.isClick = true;
                    EventBus.getDefault().post(param);
                } else {
                    ChangeChildParam param = new ChangeChildParam();
                    EventBus.getDefault().post(param);
                }
            } else {
                mTvConfirm.setText("进入家校通");
            }
            ViewUtils.setViewsVisible(true, mLlSchoolInfo);
            // Empty names leave the text of a previously shown child in place.
            if (StringUtils.notEmpty(studentInfo.schoolName)) {
                mTvSchoolName.setText(studentInfo.schoolName);
            }
            if (StringUtils.notEmpty(studentInfo.className)) {
                mTvGradeClass.setText(studentInfo.className);
            }
        } else {
            mTvConfirm.setText("在校生注册");
            ViewUtils.setViewsVisible(false, mLlSchoolInfo);
        }
    }

    /**
     * Writes the keys that addDatas reads back and clearSpData resets.
     */
    private void changeChild(StudentInfo studentInfo) {
        mSharedPreferencesHelper.putInt("studentId", studentInfo.studentId);
        mSharedPreferencesHelper.putInt("classId", studentInfo.classId);
        mSharedPreferencesHelper.putInt("schoolId", studentInfo.schoolId);
        mSharedPreferencesHelper.putString("studentImage", studentInfo.photo);
        mSharedPreferencesHelper.putString("className", studentInfo.className);
        mSharedPreferencesHelper.putString("studentName", studentInfo.cnName);
    }

    /**
     * Type 0 opens NewSignUpActivity and any other type StudentRegisterActivity, both with
     * is_sign_up set and no child data.
     */
    @Subscriber void addChildren(AddChildrenParam param) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        if (param.type == 0) {
            mBundle.putBoolean("is_sign_up",true);
            Utils.getInstance().startNewActivity(NewSignUpActivity.class,mBundle);
        } else {
            mBundle.putBoolean("is_sign_up",true);
            Utils.getInstance().startNewActivity(StudentRegisterActivity.class, mBundle);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_cancel, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_cancel) {
            onExit();
        }
        // The superclass still receives every item, including the cancel item after the dialog
        // opens.
        return super.onOptionsItemSelected(item);
    }

    private void onExit() {
        // Confirm sits on the negative button: it clears stored session and child data, starts
        // LoadingActivity, posts a LoginOutParam and finishes the host only if the fragment is
        // still attached.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.exit)
                .setMessage(R.string.ask_confirm_back)
                .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearSpData();
                        dialog.dismiss();
                        Utils.getInstance().startNewActivity(LoadingActivity.class);
                        LoginOutParam loginOutParam = new LoginOutParam();
                        EventBus.getDefault().post(loginOutParam);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }).setNeutralButton(R.string.dl_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        alertDialog.show();
    }

    private void clearSpData() {
        // Resets each session and child value this class uses to 0 or an empty string, so a later
        // addDatas matches no child unless one has id 0.
        mSharedPreferencesHelper.putInt("token", 0);
        mSharedPreferencesHelper.putString("hxUserName", "");
        mSharedPreferencesHelper.putString("hxPassword", "");
        mSharedPreferencesHelper.putString("userAvatar", "");
        mSharedPreferencesHelper.putString("phone", "");
        mSharedPreferencesHelper.putString("userName", "");
        mSharedPreferencesHelper.putInt("userGender", 0);
        mSharedPreferencesHelper.putString("userHeadImage", "");
        mSharedPreferencesHelper.putInt("studentId", 0);
        mSharedPreferencesHelper.putInt("classId", 0);
        mSharedPreferencesHelper.putInt("schoolId", 0);
        mSharedPreferencesHelper.putString("studentImage", "");
        mSharedPreferencesHelper.putString("studentName", "");
        mSharedPreferencesHelper.putString("className", "");
    }
}
