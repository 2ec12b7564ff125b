/*
 * Shows a student enrollment form in one of three modes chosen by newInstance: editable sign-up,
 * read-only confirmation, or read-only viewing. Picker screens and pop-up windows return values as
 * EventBus events to the @Subscriber methods, and the grade and class controllers' callbacks open
 * the selection windows. In sign-up mode the first button press validates with checkInput and
 * switches to confirmation. The next press calls signUp, which submits at once if the photo
 * already has a server key; otherwise it fetches a Qiniu token, uploads, then submits. Success
 * opens MyChildrenActivity and finishes the host activity.
 */
package com.quavora.family.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.app.CustomApplication;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CfsClassInfoList;
import com.quavora.family.bean.CfsGradeInfoList;
import com.quavora.family.bean.ClassInfo;
import com.quavora.family.bean.GetQiNiuUploadToken;
import com.quavora.family.bean.GradeInfo;
import com.quavora.family.bean.SchoolInfo;
import com.quavora.family.bean.StudentInfo;
import com.quavora.family.bean.StudentInfoRegister;
import com.quavora.family.controller.CfsClassInfoListController;
import com.quavora.family.controller.CfsGradeInfoListController;
import com.quavora.family.controller.GetQiNiuUploadTokenController;
import com.quavora.family.controller.StudentInfoRegisterController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.FileSelectWayParam;
import com.quavora.family.param.NameParam;
import com.quavora.family.param.SelectBirthParam;
import com.quavora.family.param.SelectCityParam;
import com.quavora.family.param.SelectClassParam;
import com.quavora.family.param.SelectGradeParam;
import com.quavora.family.param.SelectNationParam;
import com.quavora.family.param.SelectProvinceParam;
import com.quavora.family.param.SelectSchoolParam;
import com.quavora.family.ui.InputNameActivity;
import com.quavora.family.ui.MyChildrenActivity;
import com.quavora.family.ui.SelectProvinceActivity;
import com.quavora.family.ui.SelectSchoolActivity;
import com.quavora.family.util.FileUtils;
import com.quavora.family.util.ImageUtils;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomProgressDialog;
import com.quavora.family.view.SelectBirthWindow;
import com.quavora.family.view.SelectClassWindow;
import com.quavora.family.view.SelectGradeWindow;
import com.quavora.family.view.SelectNationWindow;
import com.quavora.family.view.UploadFileSelectWayDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AsyncRun;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 学生信息界面
 * 1. 点击提交按钮，非空验证通过后，显示信息无误点击提交。同时不可编辑各个条目 【所有条目不可编辑】
 * 2. 点击提交，调接口，成功的话，跳转到 我的儿女 界面。
 */
public class StudentRegisterFragment extends BaseAbsFragment implements ApiCallBack<StudentInfoRegister> {
    /**
     * Decides which address row the next SelectCityParam fills: 0 for household registration, 1
     * for current address, and -1 (before either row is tapped) for neither. It is set just before
     * SelectProvinceActivity opens, because the city event does not say which row asked for it.
     */
    private int selectCityType = -1;
    private CfsGradeInfoListController mGradeController;
    private CfsClassInfoListController mClassController;
    /**
     * Ids of the chosen grade, class and school, sent as they are by submitInfo. 0 for grade or
     * class is what selectSchool and selectGrade store when a different school or grade makes the
     * old choice invalid.
     */
    private int mGradeId;
    private int mClassID;
    private int mSchoolId;
    /**
     * Either a local file path from the camera or picker, or, for an existing student, the server
     * key from mStudentInfo.photo. checkInput only tests that it is non-empty, and uploadLoadFile
     * opens it as a file.
     */
    private String mPicturePath;
    private String mCameraPath; //拍照输出路径
    /**
     * Sign-up mode: fields are editable and the button reads 提交报名. It is cleared once checkInput
     * passes on the first press.
     */
    private boolean mIsSignUp; //是否可以报名
    /**
     * Filled by the grade and class callbacks. SelectGradeParam and SelectClassParam positions
     * index into these lists, so a position only matches the list that the currently shown window
     * was built from.
     */
    private ArrayList<GradeInfo> mGradeList = new ArrayList<>();
    private ArrayList<ClassInfo> mClassList = new ArrayList<>();
    private SelectGradeWindow mSelecGradeWindow; //选择年级窗口
    private SelectClassWindow mSelectClassWindow; //选择班级窗口
    private SelectBirthWindow mSelectBirthWindow; //选择生日窗口
    private SelectNationWindow mSelectNationWindow; //选择民族窗口
    private UploadFileSelectWayDialog mFileSelectWayDialog; //相机选择方式
    @Bind(R.id.iv_sign_pic)
    ImageView mIvSignPic;
    @Bind(R.id.iv_add_pic)
    ImageView mIvAddPic;
    @Bind(R.id.tv_stu_name)
    TextView mTvStuName;
    @Bind(R.id.rl_name)
    RelativeLayout mRlName;
    @Bind(R.id.rb_boy)
    RadioButton mRbBoy;
    @Bind(R.id.rb_girl)
    RadioButton mRbGirl;
    @Bind(R.id.rg_gender)
    RadioGroup mRgGender;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @Bind(R.id.tv_birth_place)
    TextView mTvBirthPlace;
    @Bind(R.id.rl_birth_place)
    RelativeLayout mRlBirthPlace;
    @Bind(R.id.tv_minzu)
    TextView mTvMinzu;
    @Bind(R.id.rl_minzu)
    RelativeLayout mRlMinzu;
    @Bind(R.id.tv_domicile)
    TextView mTvDomicile;
    @Bind(R.id.rl_domicile)
    RelativeLayout mRlDomicile;
    @Bind(R.id.et_domicile_single)
    EditText mEtDomicileSingle;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.rl_address)
    FrameLayout mRlAddress;
    @Bind(R.id.et_address_single)
    EditText mEtAddressSingle; // 现居住单字段
    @Bind(R.id.tv_school)
    TextView mTvSchool;
    @Bind(R.id.tv_grade)
    TextView mTvGrade;
    @Bind(R.id.tv_classroom)
    TextView mTvClassroom;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Reused for every activity launch from onClick and for the final MyChildrenActivity launch.
     * onClick clears it first, so extras from an earlier tap are not carried into the next launch.
     */
    private Bundle mBundle; //将要传递的数据
    private static final int camera_permission = 0x61;//拍照权限
    private static final int sdcard_permission = 0x62; //SD卡写权限
    private StudentInfo mStudentInfo;//学生信息
    /**
     * Confirmation mode: set by newInstance or when checkInput passes. While it is true, a button
     * press goes to signUp.
     */
    private boolean mIsConfirmInfo; //信息是否无误点击提交
    /**
     * A non-empty value means the current photo is already stored on the server under this key, so
     * signUp can skip the upload. onActivityResult resets it to null whenever a new picture is
     * chosen.
     */
    private String mImageKey; //转换图片的key，传递给后台服务器
    /**
     * Created on the first upload from the application's upload configuration, then reused for
     * later uploads.
     */
    private UploadManager mUploadManager; //七牛UploadManager的唯一实例
    private GetQiNiuUploadTokenController mUploadTokenController;//获取七牛Token
    private StudentInfoRegisterController mStudentRegisterController;
    /**
     * 0 for boy and 1 for girl. The listener from setUpViewListener keeps it in step with the
     * radio group, and submitInfo sends it unchanged.
     */
    private int mGender; //性别
    /**
     * Gates the picker branches of onClick. The text rows are never disabled, so tapping them
     * while this is false does nothing only because of this flag.
     */
    private boolean mIsCanEdit; //是否可以编辑
    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_student_register;
    }
    /**
     * Packs the two mode flags and the optional existing student into the arguments that onCreate
     * reads back. A null studentInfo leaves the form empty and makes submitInfo send studentId 0.
     */
    public static StudentRegisterFragment newInstance(boolean isSignUp, boolean isConfirmInfo, StudentInfo studentInfo) {
        StudentRegisterFragment fragment = new StudentRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_sign_up", isSignUp);
        bundle.putBoolean("is_confirm_info", isConfirmInfo);
        bundle.putParcelable("data", studentInfo);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsSignUp = getArguments().getBoolean("is_sign_up");
            mIsConfirmInfo = getArguments().getBoolean("is_confirm_info");
            mStudentInfo = getArguments().getParcelable("data");
        }
    }
    /**
     * Runs after onCreateView has bound the views. The gender listener is attached before
     * setUpViewComponent so that a change made by updateDatas's setChecked calls reaches it and
     * sets mGender.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewListener();
        setUpViewComponent();
    }
    private void setUpViewListener() {
        mRgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Any checked id other than rb_boy, including -1 when the group's check is
                // cleared, is recorded as 1.
                if (checkedId == R.id.rb_boy){
                    mGender = 0;
                }else {
                    mGender = 1;
                }
            }
        });
    }
    /**
     * Fills the form for the current mode, then creates the grade and class controllers. The null
     * checks keep existing controllers and their callbacks when the view is recreated.
     */
    private void setUpViewComponent() {
        updateView();
        if (mGradeController == null) {
            mGradeController = new CfsGradeInfoListController();
            mGradeController.setApiCallBack(gradeList);
        }
        if (mClassController == null) {
            mClassController = new CfsClassInfoListController();
            mClassController.setApiCallBack(classList);
        }
    }
    /**
     * Checks the modes in order, so sign-up wins if both flags are set. Only sign-up and viewing
     * modes copy mStudentInfo into the widgets; confirmation mode does not call updateDatas.
     */
    private void updateView() {
        if (mIsSignUp) {
            ViewUtils.setViewsVisible(true, mTvConfirm);
            mTvConfirm.setText("提交报名");
            isCanEdit(true);
            updateDatas();
        } else if (mIsConfirmInfo) {
            mTvConfirm.setText("信息无误 确认提交");
            ViewUtils.setViewsVisible(true, mTvConfirm);
            isCanEdit(false);
        } else {
            ViewUtils.setViewsGone(true, mTvConfirm);
            isCanEdit(false);
            updateDatas();
        }
    }
    /**
     * Does nothing without an existing student; otherwise copies its values and ids into the form.
     */
    private void updateDatas() {
        if (mStudentInfo != null) {
            // The stored key serves as the upload key, so signUp skips the upload, and as the
            // picture path, so checkInput passes without a new photo.
            mImageKey = mStudentInfo.photo;
            mPicturePath = mStudentInfo.photo;
            ViewUtils.setViewsGone(true, mIvAddPic);
            if (StringUtils.notEmpty(mStudentInfo.photo)) {
                Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl(mStudentInfo.photo)).into(mIvSignPic);
            }
            mTvStuName.setText(mStudentInfo.cnName);
            // Any gender other than 0 checks the girl button.
            if (mStudentInfo.gender == 0) {
                mRbBoy.setChecked(true);
            } else {
                mRbGirl.setChecked(true);
            }
            mTvBirthday.setText(mStudentInfo.birthday);
            mTvBirthPlace.setText(mStudentInfo.nativePlace);
            mTvMinzu.setText(mStudentInfo.nation);
            // Splits on single spaces: every word but the last goes to the region text, and the
            // last goes to the detail edit text. For "A B C D" the text shows "A B C" and the edit
            // text shows "D". A value with no space leaves the region empty and puts the whole
            // value in the edit text.
            String registeredPlace = mStudentInfo.registeredPlace;
            String[] registerPlaces = registeredPlace.split(" ");
            StringBuilder sbRegisterPlace = new StringBuilder();
            for (int i = 0; i < registerPlaces.length - 1; i++) {
                sbRegisterPlace.append(registerPlaces[i]).append(" ");
            }
            mTvDomicile.setText(sbRegisterPlace.toString().trim());
            mEtDomicileSingle.setText(registerPlaces[registerPlaces.length - 1]);
            String currentAddress = mStudentInfo.currentAddress;
            String[] address = currentAddress.split(" ");
            StringBuilder sbAddress = new StringBuilder();
            for (int i = 0; i < address.length - 1; i++) {
                sbAddress.append(address[i]).append(" ");
            }
            mTvAddress.setText(sbAddress.toString().trim());
            mEtAddressSingle.setText(address[address.length - 1]);
            mTvSchool.setText(mStudentInfo.schoolName);
            mTvGrade.setText(mStudentInfo.gradeName);
            mTvClassroom.setText(mStudentInfo.className);
            // The shown school, grade and class keep their ids, for the grade and class lists and
            // for the submission.
            mSchoolId = mStudentInfo.schoolId;
            mGradeId = mStudentInfo.gradeId;
            mClassID = mStudentInfo.classId;
        }
    }
    /**
     * 设置可编辑
     */
    private void isCanEdit(boolean isCanEdit) {
        // Enables or disables only the widgets that accept input directly: the two detail edit
        // texts and the gender buttons. The tappable rows stay enabled and are gated in onClick
        // through mIsCanEdit instead.
        mIsCanEdit = isCanEdit;
        mEtDomicileSingle.setEnabled(isCanEdit);
        mEtAddressSingle.setEnabled(isCanEdit);
        mRgGender.setEnabled(isCanEdit);
        mRbBoy.setEnabled(isCanEdit);
        mRbGirl.setEnabled(isCanEdit);
    }
    /**
     * 控制是否 可以编辑;
     */
    @OnClick({R.id.tv_confirm,
            R.id.iv_sign_pic, R.id.rl_name, R.id.tv_stu_name,
            R.id.rl_birthday, R.id.tv_birthday,
            R.id.rl_birth_place, R.id.tv_birth_place, R.id.rl_minzu, R.id.tv_minzu,
            R.id.rl_domicile, R.id.tv_domicile, R.id.rl_address, R.id.tv_address,
            R.id.rl_grade, R.id.tv_grade, R.id.rl_class, R.id.tv_classroom,
            R.id.rl_school, R.id.tv_school})
    @Instrumented
    void onClick(View v) {
        VdsAgent.onClick(this, v);
        // mBundle is created once and cleared on every tap, so each branch below starts with no
        // extras.
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        if (v.getId() == R.id.tv_confirm) {
            //点击提交按钮：非空验证通过后显示信息无误点击提交，
            //此时所有条目不可编辑；再次点击则提交报名。
            if (mIsSignUp) {
                // A failed check leaves the form in sign-up mode; checkInput has already toasted
                // the first missing field.
                if (checkInput()) {
                    mIsConfirmInfo = true;
                    mIsSignUp = false;
                    mTvConfirm.setText("信息无误 确认提交");
                    ViewUtils.setViewsVisible(true, mTvConfirm);
                    isCanEdit(false);
                }
            } else if (mIsConfirmInfo) {
                signUp();
            }
        }
        // Checked after the confirm branch, so the press that passes validation has already turned
        // editing off by this point. tv_confirm has no case below in either mode.
        if (mIsCanEdit) {
            switch (v.getId()) {
                case R.id.rl_school:
                case R.id.tv_school:
                    // The chosen school comes back as a SelectSchoolParam event handled by
                    // selectSchool.
                    mBundle.putBoolean("is_all_school_list", false);
                    Utils.getInstance().startNewActivity(SelectSchoolActivity.class, mBundle);
                    break;
                case R.id.tv_grade:
                case R.id.rl_grade:
                    // Grades are loaded per school, so no request is sent until a school is shown.
                    // The school text is tested here, not mSchoolId.
                    if (StringUtils.isEmpty(mTvSchool.getText().toString())) {
                        ToastUtils.getInstance().showInfo(mEtAddressSingle, "请先选择您的学校");
                        break;
                    }
                    if (mGradeController != null) {
                        // The progress dialog shown here is dismissed by the gradeList callbacks,
                        // which also open the grade window with the loaded list.
                        mGradeController.setParams(mSchoolId);
                        CustomProgressDialog.showProgressDialog(getActivity(), "正在获取年级数据...");
                    }
                    break;
                // Photo flow: storage permission, then the select-way dialog, whose choice returns
                // as FileSelectWayParam to getSelectWay.
                case R.id.iv_sign_pic:
                    //选择图片
                    checkSdCardPermission();
                    break;
                case R.id.rl_name:
                case R.id.tv_stu_name://点击姓名。
                    Utils.getInstance().startNewActivity(InputNameActivity.class);
                    break;
                case R.id.rl_birthday:
                case R.id.tv_birthday://生日
                    // The birthday and nation windows are created once and reused. The isShowing
                    // check keeps a second tap from showing one again. Their selections arrive as
                    // SelectBirthParam and SelectNationParam.
                    if (mSelectBirthWindow == null) {
                        mSelectBirthWindow = new SelectBirthWindow(getActivity(), false);
                    }
                    if (!mSelectBirthWindow.isShowing()) {
                        mSelectBirthWindow.showPopWindow(mEtAddressSingle);
                    }
                    break;
                case R.id.rl_birth_place://籍贯
                case R.id.tv_birth_place:
                    //选择省份信息
                    mBundle.putBoolean("is_only_province", true);
                    Utils.getInstance().startNewActivity(SelectProvinceActivity.class, mBundle);
                    break;
                case R.id.rl_minzu:
                case R.id.tv_minzu:
                    //民族
                    if (mSelectNationWindow == null) {
                        mSelectNationWindow = new SelectNationWindow(getActivity());
                    }
                    if (!mSelectNationWindow.isShowing()) {
                        mSelectNationWindow.showPopWindow(mEtAddressSingle);
                    }
                    break;
                case R.id.rl_domicile:
                case R.id.tv_domicile:
                    selectCityType = 0;
                    mBundle.putBoolean("is_only_province", false);
                    Utils.getInstance().startNewActivity(SelectProvinceActivity.class, mBundle);
                    break;
                case R.id.rl_address:
                case R.id.tv_address:
                    selectCityType = 1;
                    mBundle.putBoolean("is_only_province", false);
                    Utils.getInstance().startNewActivity(SelectProvinceActivity.class, mBundle);
                    break;
                case R.id.rl_class:
                case R.id.tv_classroom:
                    // Classes are loaded per school and grade, and both ids are sent. The grade
                    // text is the precondition, and selectSchool clears it when the school
                    // changes.
                    if (StringUtils.isEmpty(mTvGrade.getText().toString())) {
                        ToastUtils.getInstance().showInfo(mEtAddressSingle, "请先选择您的年级");
                        break;
                    }
                    if (mClassController != null) {
                        mClassController.setParams(mSchoolId, mGradeId);
                        CustomProgressDialog.showProgressDialog(getActivity(), "正在获取班级数据...");
                    }
                    break;
            }
        }
    }
    /**
     * 选择图片
     */
    private void selectAvatar() {
        // Created once and reused; the user's choice arrives as a FileSelectWayParam event, not as
        // a return value.
        if (mFileSelectWayDialog == null) {
            mFileSelectWayDialog = new UploadFileSelectWayDialog(getActivity());
        }
        mFileSelectWayDialog.show();
    }
    /**
     * 检查sdcard权限
     */
    private void checkSdCardPermission() {
        // Opens the dialog at once only if storage permission is already granted. Otherwise
        // PermissionGen requests it and later calls requestSuccess or requestFail by request code.
        List<String> deniedPermissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (deniedPermissions.size() > 0) {
            PermissionGen.with(this)
                    .addRequestCode(sdcard_permission)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        } else {
            selectAvatar();
        }
    }
    /**
     * 检查相机权限
     */
    private void checkCameraPermission() {
        // Same pattern for the camera: takePhoto runs directly when granted, or through
        // cameraRequestSuccess after the request.
        List<String> deniedPermissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.CAMERA);
        if (deniedPermissions.size() > 0) {
            PermissionGen.with(this)
                    .addRequestCode(camera_permission)
                    .permissions(Manifest.permission.CAMERA)
                    .request();
        } else {
            takePhoto();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result to PermissionGen, which calls the annotated method whose
        // requestCode matches. Without this forwarding, none of the four handlers below would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    @PermissionSuccess(requestCode = sdcard_permission)
    public void requestSuccess() {
        selectAvatar();
    }
    @PermissionFail(requestCode = sdcard_permission)
    public void requestFail() {
        ToastUtils.getInstance().showInfo(mEtAddressSingle, "请允许获取存储文件的权限，否则选择图片功能将无法使用");
    }
    @PermissionSuccess(requestCode = camera_permission)
    public void cameraRequestSuccess() {
        takePhoto();
    }
    @PermissionFail(requestCode = camera_permission)
    public void cameraRequestFail() {
        ToastUtils.getInstance().showInfo(mEtAddressSingle, "请允许打开相机权限，否则拍照功能无法使用");
    }
    /**
     * 报名确认
     */
    private void signUp() {
        // A key from the stored student or an earlier successful upload means the server already
        // has this photo, so the form is submitted directly. Otherwise a token is requested and
        // getToken continues with the upload.
        if (StringUtils.notEmpty(mImageKey)) {
            submitInfo();
        } else {
            if (mUploadTokenController == null) {
                mUploadTokenController = new GetQiNiuUploadTokenController();
                // The token callback is attached only when the controller is created; later
                // presses reuse both.
                mUploadTokenController.setApiCallBack(getToken);
            }
            mUploadTokenController.loadData();
        }
    }
    /**
     * 输入验证
     */
    private boolean checkInput() {
        // Tests fields top to bottom, toasts only the first missing one and returns false. Grade
        // and class are not among the checks.
        if (StringUtils.isEmpty(mPicturePath)) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请先选择您的报名照片");
        } else if (StringUtils.isEmpty(mTvStuName.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请填写学生姓名");
        } else if (StringUtils.isEmpty(mTvBirthday.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择您的生日");
        } else if (StringUtils.isEmpty(mTvBirthPlace.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择您的籍贯");
        } else if (StringUtils.isEmpty(mTvMinzu.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择您的民族");
        } else if (StringUtils.isEmpty(mTvDomicile.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择户籍所在地址");
        } else if (StringUtils.isEmpty(mEtDomicileSingle.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请填写户籍详细地址");
        } else if (StringUtils.isEmpty(mTvAddress.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择现居住地址");
        } else if (StringUtils.isEmpty(mEtAddressSingle.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请填写现居住详细地址");
        } else if (StringUtils.isEmpty(mTvSchool.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择学校");
        } else {
            return true;
        }
        return false;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Picker screens and windows deliver their results as EventBus events to the @Subscriber
        // methods, which is why registration happens with each new view.
        EventBus.getDefault().register(this);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and unregisters from EventBus, then cancels every controller request
        // that may still be pending.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (mStudentRegisterController != null) {
            mStudentRegisterController.cancelRequest();
        }
        if (mUploadTokenController != null) {
            mUploadTokenController.cancelRequest();
        }
        if (mClassController != null) {
            mClassController.cancelRequest();
        }
        if (mGradeController != null) {
            mGradeController.cancelRequest();
        }
    }
    @Subscriber
    void nameParam(NameParam param) {
        mTvStuName.setText(param.name);
    }
    @Subscriber
    void selectBirth(SelectBirthParam param) {
        mTvBirthday.setText(param.birthday);
    }
    @Subscriber
    void selectNation(SelectNationParam param) {
        mTvMinzu.setText(param.nation);
    }
    @Subscriber
    void selectProvince(SelectProvinceParam param) {
        mTvBirthPlace.setText(param.province);
    }
    @Subscriber
    void selectCity(SelectCityParam param) {
        // With -1, when neither address row has been tapped, the city is dropped.
        if (selectCityType == 0) {
            mTvDomicile.setText(param.city);
        } else if (selectCityType == 1) {
            mTvAddress.setText(param.city);
        }
    }
    @Subscriber
    void selectSchool(SelectSchoolParam param) {
        // Picking a different school clears the grade and class text and ids. Choosing the same
        // school again keeps them. The comparison uses mSchoolId before it is overwritten below.
        if (param.schoolInfo != null) {
            if (mSchoolId != param.schoolInfo.schoolId) {
                mTvGrade.setText("");
                mTvClassroom.setText("");
                mGradeId = 0;
                mClassID = 0;
            }
            SchoolInfo schoolInfo = param.schoolInfo;
            mTvSchool.setText(schoolInfo.schoolName);
            mSchoolId = schoolInfo.schoolId;
        }
    }
    @Subscriber
    private void getSelectWay(FileSelectWayParam param) {
        // Any way other than "take_photo" opens the file picker.
        if ("take_photo".equals(param.way)) {
            checkCameraPermission();
        } else {
            selectFile();
        }
    }
    @Subscriber
    void selectGrade(SelectGradeParam param) {
        // param.position indexes mGradeList as filled by the last gradeList callback. A different
        // grade clears the class. An empty grade name keeps the previous text, but the id still
        // changes.
        GradeInfo gradeInfo = mGradeList.get(param.position);
        if (gradeInfo != null) {
            if (mGradeId != gradeInfo.gradeId) {
                mClassID = 0;
                mTvClassroom.setText("");
            }
            if (StringUtils.notEmpty(gradeInfo.gradeName)) {
                mTvGrade.setText(gradeInfo.gradeName);
            }
            mGradeId = gradeInfo.gradeId;
        }
    }
    @Subscriber
    void selectClass(SelectClassParam param) {
        // Same indexing against mClassList. No further reset is needed, because the class is the
        // last level of the school, grade and class chain.
        ClassInfo classInfo = mClassList.get(param.position);
        if (classInfo != null) {
            if (StringUtils.notEmpty(classInfo.className)) {
                mTvClassroom.setText(classInfo.className);
            }
            mClassID = classInfo.classId;
        }
    }
    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        // The camera writes straight to this path through EXTRA_OUTPUT. The path is kept aside
        // before launch, and the camera result branch assigns it to mPicturePath.
        mCameraPath = FileUtils.getFilePath(mSharedPreferencesHelper.getInt("token"));
        // Request code 0 is what onActivityResult treats as the camera result.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraPath)));
        i.putExtra("android.intent.extras.CAMERA_FACING", 1);
        startActivityForResult(i, 0);
    }
    /**
     * 从本地选择文件
     */
    private void selectFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 1 marks the picker result in onActivityResult.
        startActivityForResult(intent, 1);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful capture, the preset camera path becomes the picture. After a
        // successful pick, the content Uri is turned into a path. In both cases the old key is
        // dropped, so signUp uploads the new picture.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {//来自拍照的返回
            ViewUtils.setViewsGone(true, mIvAddPic);
            //拍照成功后再赋值mPicturePath
            mPicturePath = mCameraPath;
            mImageKey = null;
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {//选取文件的返回
            ViewUtils.setViewsGone(true, mIvAddPic);
            mImageKey = null;
            mPicturePath = ImageUtils.getPath(getActivity(), data.getData());
        }
        // Runs for every result, including cancelled ones, and then reloads whatever mPicturePath
        // currently holds.
        Glide.with(getActivity()).load(mPicturePath).into(mIvSignPic);
    }
    /**
     * 上传图片
     */
    private void uploadLoadFile(String uploadToken) {
        // Shows the upload dialog and uploads mPicturePath under a name built from the stored
        // token. On success it stores the server key and submits. The completion handler dismisses
        // the dialog whatever the outcome.
        CustomProgressDialog.showProgressDialog(getActivity(), R.string.uploading_file);
        if (mUploadManager == null) {
            mUploadManager = new UploadManager(CustomApplication.getUploadConfiguration());
        }
        UploadOptions uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                    }
                }, null);
        //获取图片名称
        String pictureName = FileUtils.getFileName(mSharedPreferencesHelper.getInt("token"));
        mUploadManager.put(new File(mPicturePath), pictureName, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        CustomProgressDialog.dismissProgressDialog();
                        if (info.isOK()) {
                            try {
                                // The returned key is stored before submitInfo, which does nothing
                                // without it. A later signUp therefore skips the upload even if
                                // this submission fails.
                                mImageKey = response.getString("key");
                                submitInfo();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A response without a "key" field is reported like a failed
                                // upload.
                                AsyncRun.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.getInstance().showInfo(mIvSignPic, R.string.upload_failed_try_again);
                                    }
                                });
                            }
                        } else {
                            AsyncRun.run(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.getInstance().showInfo(mIvSignPic, R.string.upload_failed_try_again);
                                }
                            });
                        }
                    }
                }, uploadOptions);
    }
    /**
     * 提交报名资料到后台
     */
    private void submitInfo() {
        // The controller is created once with this fragment as its callback, so the fragment's own
        // onSuccess and onFail receive the registration result.
        if (mStudentRegisterController == null) {
            mStudentRegisterController = new StudentInfoRegisterController();
            mStudentRegisterController.setApiCallBack(this);
        }
        if (StringUtils.notEmpty(mImageKey)) {
            CustomProgressDialog.showProgressDialog(getActivity(), "正在提交信息...");
            try {//编码
                // Only the four address strings are URL-encoded as UTF-8, which turns spaces into
                // "+": "A B" is sent as "A+B". The other text fields are sent as plain text.
                String domicile = URLEncoder.encode(mTvDomicile.getText().toString(), "UTF-8");
                String domicileSingle = URLEncoder.encode(mEtDomicileSingle.getText().toString(), "UTF-8");
                String address = URLEncoder.encode(mTvAddress.getText().toString(), "UTF-8");
                String addressSingle = URLEncoder.encode(mEtAddressSingle.getText().toString(), "UTF-8");
                // A new student is sent with id 0; an existing one keeps its studentId. Both cases
                // send the current photo key, gender and the selected school, grade and class ids.
                if (mStudentInfo == null) {
                    mStudentRegisterController.setParams(0, mImageKey, mTvStuName.getText().toString(), mGender,
                            mTvBirthday.getText().toString(), mTvBirthPlace.getText().toString(), mTvMinzu.getText().toString(),
                            domicile, domicileSingle, address, addressSingle,
                            mSchoolId, mGradeId, mClassID);
                } else {
                    mStudentRegisterController.setParams(mStudentInfo.studentId, mImageKey, mTvStuName.getText().toString(), mGender,
                            mTvBirthday.getText().toString(), mTvBirthPlace.getText().toString(), mTvMinzu.getText().toString(),
                            domicile, domicileSingle, address, addressSingle,
                            mSchoolId, mGradeId, mClassID);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
    private ApiCallBack<GetQiNiuUploadToken> getToken = new ApiCallBack<GetQiNiuUploadToken>() {
        @Override
        public void onSuccess(GetQiNiuUploadToken uploadToken) {
            // Only a non-empty token starts the upload. An error response with a message is
            // toasted, and a null body shows the generic load failure. No progress dialog is shown
            // at this stage.
            if (uploadToken != null) {
                if (uploadToken.getQiNiuUploadTokenResponse != null) {
                    if (StringUtils.notEmpty(uploadToken.getQiNiuUploadTokenResponse.uploadToken)) {
                        uploadLoadFile(uploadToken.getQiNiuUploadTokenResponse.uploadToken);
                    }
                } else if (uploadToken.errorResponse != null) {
                    if (StringUtils.notEmpty(uploadToken.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mEtAddressSingle, uploadToken.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.failed_to_load_data);
            }
        }
        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.network_error);
        }
    };
    private ApiCallBack<CfsGradeInfoList> gradeList = new ApiCallBack<CfsGradeInfoList>() {
        @Override
        public void onSuccess(CfsGradeInfoList cfsGradeInfoList) {
            // Dismisses the dialog shown in onClick in every case. When a list arrives, it
            // replaces mGradeList and builds a new window from it each time, so the window's
            // positions match the list.
            CustomProgressDialog.dismissProgressDialog();
            if (cfsGradeInfoList != null) {
                if (cfsGradeInfoList.cfsGradeInfoListResponse != null) {
                    if (cfsGradeInfoList.cfsGradeInfoListResponse.gradeInfos != null) {
                        mGradeList.clear();
                        mGradeList.addAll(cfsGradeInfoList.cfsGradeInfoListResponse.gradeInfos);
                        mSelecGradeWindow = new SelectGradeWindow(getActivity(), mGradeList);
                        mSelecGradeWindow.showPopWindow(mEtAddressSingle);
                    }
                } else if (cfsGradeInfoList.errorResponse != null) {
                    if (StringUtils.notEmpty(cfsGradeInfoList.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mEtAddressSingle, cfsGradeInfoList.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.failed_to_load_data);
            }
        }
        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.network_error);
        }
    };
    private ApiCallBack<CfsClassInfoList> classList = new ApiCallBack<CfsClassInfoList>() {
        @Override
        public void onSuccess(CfsClassInfoList cfsClassInfoList) {
            // Mirrors gradeList for classes: dismisses the dialog, replaces mClassList and opens a
            // new class window built from it.
            CustomProgressDialog.dismissProgressDialog();
            if (cfsClassInfoList != null) {
                if (cfsClassInfoList.cfsClassInfoListResponse != null) {
                    if (cfsClassInfoList.cfsClassInfoListResponse.classInfos != null) {
                        mClassList.clear();
                        mClassList.addAll(cfsClassInfoList.cfsClassInfoListResponse.classInfos);
                        mSelectClassWindow = new SelectClassWindow(getActivity(), mClassList);
                        mSelectClassWindow.showPopWindow(mEtAddressSingle);
                    }
                } else if (cfsClassInfoList.errorResponse != null) {
                    if (StringUtils.notEmpty(cfsClassInfoList.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mEtAddressSingle, cfsClassInfoList.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.failed_to_load_data);
            }
        }
        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.network_error);
        }
    };
    //报名注册成功回调
    @Override
    public void onSuccess(StudentInfoRegister studentInfoRegister) {
        // Dismisses the "正在提交信息" dialog shown by submitInfo. Only a response carrying studentInfo
        // moves on; an error response with a message is toasted.
        CustomProgressDialog.dismissProgressDialog();
        if (studentInfoRegister != null) {
            if (studentInfoRegister.studentInfoRegisterResponse != null) {
                if (studentInfoRegister.studentInfoRegisterResponse.studentInfo != null) {
                    //跳转到我的儿女界面
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    // register_type 1 goes to MyChildrenActivity, and the host activity is
                    // finished so that it closes once the child list opens.
                    mBundle.putInt("register_type", 1);
                    Utils.getInstance().startNewActivity(MyChildrenActivity.class, mBundle);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            } else if (studentInfoRegister.errorResponse != null) {
                if (StringUtils.notEmpty(studentInfoRegister.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mEtAddressSingle, studentInfoRegister.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.failed_to_load_data);
        }
    }
    @Override
    public void onFail(String error) {
        // Registration request failed: closes the submit dialog and shows the network error.
        // Because mImageKey is kept, the next press submits again without uploading.
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.network_error);
    }
}
