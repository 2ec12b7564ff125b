/*
 * Runs a student sign-up form in two stages: while the form is editable, tapping a row opens a
 * picker screen or popup, and the chosen value comes back as an EventBus event that a @Subscriber
 * method writes into the matching field. The first tap on the confirm button validates every field
 * with checkInput and locks the form for review. The second tap starts the submit chain: load a
 * Qiniu upload token, upload the photo, keep the returned key, then build the encoded parameters
 * for the sign-up controller, whose result arrives in onSuccess or onFail. The photo comes from
 * the camera or the gallery, each behind a runtime permission check. Views are bound and the
 * EventBus registered in onCreateView, and both are released in onDestroyView.
 */
package com.quavora.family.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quavora.family.adapter.SchoolSelectedAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.GetQiNiuUploadToken;
import com.quavora.family.bean.SchoolInfo;
import com.quavora.family.bean.StudentInfoSignIn;
import com.quavora.family.controller.GetQiNiuUploadTokenController;
import com.quavora.family.controller.StudentInfoSignInController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.FileSelectWayParam;
import com.quavora.family.param.NameParam;
import com.quavora.family.param.SelectBirthParam;
import com.quavora.family.param.SelectCityParam;
import com.quavora.family.param.SelectNationParam;
import com.quavora.family.param.SelectProvinceParam;
import com.quavora.family.param.SelectSchoolParam;
import com.quavora.family.ui.InputNameActivity;
import com.quavora.family.ui.MyChildrenActivity;
import com.quavora.family.ui.SelectProvinceActivity;
import com.quavora.family.ui.SelectSchoolActivity;
import com.quavora.family.util.FileUtils;
import com.quavora.family.util.ImageUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomProgressDialog;
import com.quavora.family.view.SelectBirthWindow;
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

public class NewSignUpFragment extends BaseAbsFragment implements ApiCallBack<StudentInfoSignIn> {

    /**
     * Request codes passed to PermissionGen; the annotated success and failure handlers below are
     * matched by these same values, so the two must stay distinct.
     */
    private static final int camera_permission = 97;
    private static final int sdcard_permission = 98;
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
    EditText mEtAddressSingle;
    @Bind(R.id.tv_original_school)
    EditText mTvOriginalSchool;
    @Bind(R.id.rl_original_school)
    FrameLayout mRlOriginalSchool;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.iv_add_school)
    ImageView mIvAddSchool;
    @Bind(R.id.tv_school_name)
    TextView mTvSchoolName;
    @Bind(R.id.ll_add_school)
    LinearLayout mLlAddSchool;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;


    // Fragment 页面 布局资源ID
    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_new_sign_up;
    }

    //选择城市的类型，代表是户籍(0)还是住址(1)
    private int selectCityType = -1;
    /**
     * Created on the first avatar tap and reused for later taps.
     */
    private UploadFileSelectWayDialog mFileSelectWayDialog;
    /**
     * Local file path of the sign-up photo. It is set from a successful camera result or from the
     * gallery result. checkInput only tests that it is non-empty.
     */
    private String mPicturePath;
    /**
     * File the camera writes to; copied into mPicturePath only when the capture succeeds.
     */
    private String mCameraPath;
    private UploadManager mUploadManager;
    private GetQiNiuUploadTokenController mUploadTokenController;
    /**
     * Key that Qiniu returns for the uploaded photo; submitInfo does nothing unless it is
     * non-empty.
     */
    private String mImageKey;
    private StudentInfoSignInController mInfoSignController;
    /**
     * A single Bundle is reused for every screen launch; onClick clears it first, so extras left
     * from an earlier tap never reach another activity.
     */
    private Bundle mBundle;
    private SchoolSelectedAdapter mAdapter;
    /**
     * Schools picked for sign-up, kept in the same order as the adapter rows so that one position
     * removes the same school from both.
     */
    private ArrayList<SchoolInfo> mSignUpSchools = new ArrayList<SchoolInfo>();
    /**
     * Chooses where a returned school goes in selectSchool: true fills the original-school field,
     * false appends to mSignUpSchools.
     */
    private boolean mIsAllSchool;
    private int oldSchoolId;
    /**
     * Mirrors the last isCanEdit call; onClick ignores every row tap while it is false.
     */
    private boolean mIsCanEdit;
    //性别. 0:男, 1:女
    private int mGender;
    private SelectBirthWindow mSelectBirthWindow;
    /**
     * mIsSignUp and mIsConfirmInfo select the mode: sign-up (editable, confirm tap validates),
     * confirm (read-only, confirm tap submits), or neither (read-only). onClick moves the form
     * from sign-up to confirm.
     */
    private SelectNationWindow mSelectNationWindow;    private boolean mIsSignUp;
    private boolean mIsConfirmInfo;

    /**
     * Both flags go into the arguments bundle, so they come back when the fragment is re-created;
     * onCreate reads them and gets false for any flag that is absent.
     */
    public static NewSignUpFragment newInstance(boolean isSignUp, boolean isConfirmInfo) {
        NewSignUpFragment newSignUpFragment = new NewSignUpFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_sign_up", isSignUp);
        bundle.putBoolean("is_confirm_info", isConfirmInfo);
        newSignUpFragment.setArguments(bundle);
        return newSignUpFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsSignUp = getArguments().getBoolean("is_sign_up");
            mIsConfirmInfo = getArguments().getBoolean("is_confirm_info");
        }
    }

    /**
     * Runs after onCreateView, so the bound views exist; setUpViewComponent must come first
     * because setUpViewListener uses the adapter it creates.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewListener() {
        mRgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Any checked id other than rb_boy counts as girl (1); until the first change,
                // mGender keeps its default 0.
                if (checkedId == R.id.rb_boy) {
                    mGender = 0;
                } else {
                    mGender = 1;
                }
            }
        });
        //添加接口回调，监听适配器条目点击事件
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... parameters) {
                // The list is changed before the adapter so both drop the same position; e.g.
                // removing position 1 from [A, B, C] leaves [A, C] in each.
                mSignUpSchools.remove(position);
                mAdapter.removeItem(position);
            }
        });
    }

    private void setUpViewComponent() {
        // updateView runs before the adapter exists, so on this first call isCanEdit skips the
        // adapter.
        updateView();

        mAdapter = new SchoolSelectedAdapter(getActivity());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mAdapter);
    }

    private void updateView() {
        // Sign-up mode takes precedence when both flags are set.
        if (mIsSignUp) {
            ViewUtils.setViewsVisible(true, mTvConfirm);
            mTvConfirm.setText("提交报名");
            isCanEdit(true);
        } else if (mIsConfirmInfo) {
            mTvConfirm.setText("信息无误 确认提交");
            ViewUtils.setViewsVisible(true, mTvConfirm);
            isCanEdit(false);
        } else {
            ViewUtils.setViewsGone(true, mTvConfirm);
            isCanEdit(false);
        }
    }

    /**
     * Applies one edit state to all typed inputs and the gender group, and passes the inverse flag
     * to setViewsGone for the add-school row; row taps themselves are gated by mIsCanEdit in
     * onClick, not by disabling the row views.
     */
    private void isCanEdit(boolean isCanEdit) {
        mIsCanEdit = isCanEdit;
        mEtDomicileSingle.setEnabled(isCanEdit);
        mEtAddressSingle.setEnabled(isCanEdit);
        mRgGender.setEnabled(isCanEdit);
        mTvOriginalSchool.setEnabled(isCanEdit);
        ViewUtils.setViewsGone(!isCanEdit, mLlAddSchool);
        if (mAdapter != null)
            mAdapter.setCanEdit(isCanEdit);
    }

    @OnClick({R.id.iv_sign_pic, R.id.rl_name, R.id.tv_stu_name, R.id.rl_birthday, R.id.tv_birthday, R.id.rl_birth_place, R.id.tv_birth_place, R.id.rl_minzu, R.id.tv_minzu, R.id.rl_domicile, R.id.tv_domicile, R.id.rl_address, R.id.tv_address, R.id.ll_add_school, R.id.tv_confirm, R.id.tv_original_school, R.id.rl_original_school})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        // The confirm button is handled before the edit gate. In sign-up mode a passing checkInput
        // switches to confirm mode and locks the form; in confirm mode it calls signUp. A failed
        // check leaves the mode unchanged, and checkInput has already shown the reason.
        if (view.getId() == R.id.tv_confirm) {
            if (mIsSignUp) {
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

        // Row taps act only while the form is editable; tv_confirm has no case here, so a confirm
        // tap does nothing more once past the block above.
        if (mIsCanEdit) {
            switch (view.getId()) {
                case R.id.iv_sign_pic:
                    // Starts the photo chain: storage permission, then the camera-or-gallery
                    // dialog, whose choice comes back through getSelectWay.
                    checkSdCardPermission();
                    break;
                case R.id.rl_name:
                case R.id.tv_stu_name:
                    Utils.getInstance().startNewActivity(InputNameActivity.class);
                    break;
                case R.id.rl_birthday:
                case R.id.tv_birthday:
                    // Each popup is created once and reused, and the isShowing check keeps a
                    // second tap from showing it again; mEtAddressSingle is only the anchor view.
                    if (mSelectBirthWindow == null) {
                        mSelectBirthWindow = new SelectBirthWindow(getActivity(), false);
                    }
                    if (!mSelectBirthWindow.isShowing())
                        mSelectBirthWindow.showPopWindow(mEtAddressSingle);
                    break;
                case R.id.rl_birth_place:
                case R.id.tv_birth_place:
                    // Birth place needs only a province, which comes back through selectProvince;
                    // domicile and address need a city, which comes back through selectCity.
                    mBundle.putBoolean("is_only_province", true);
                    Utils.getInstance().startNewActivity(SelectProvinceActivity.class, mBundle);
                    break;
                case R.id.rl_minzu:
                case R.id.tv_minzu:
                    if (mSelectNationWindow == null) {
                        mSelectNationWindow = new SelectNationWindow(getActivity());
                    }
                    if (!mSelectNationWindow.isShowing())
                        mSelectNationWindow.showPopWindow(mEtAddressSingle);
                    break;
                case R.id.rl_domicile:
                case R.id.tv_domicile:
                    // selectCityType records which field the returning SelectCityParam fills: 0
                    // for domicile, 1 for current address.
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
                case R.id.ll_add_school:
                    // Setting mIsAllSchool to false before launching makes selectSchool append the
                    // returned school to the sign-up list.
                    mIsAllSchool = false;
                    mBundle.putBoolean("is_all_school_list", mIsAllSchool);
                    Utils.getInstance().startNewActivity(SelectSchoolActivity.class, mBundle);
                    break;
            }
        }
    }

    private void selectAvatar() {
        if (mFileSelectWayDialog == null) {
            mFileSelectWayDialog = new UploadFileSelectWayDialog(getActivity());
        }
        mFileSelectWayDialog.show();
    }

    /*校验外部存储的权限*/
    private void checkSdCardPermission() {
        // Only write-external-storage is checked. When it is already granted the chooser opens at
        // once; otherwise PermissionGen asks and then calls requestSuccess or requestFail by
        // request code.
        List<String> deniedSdCardPermissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (deniedSdCardPermissions.size() > 0) {
            PermissionGen.with(this)
                    .addRequestCode(sdcard_permission)
                    .permissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request();
        } else {
            selectAvatar();
        }
    }

    /*校验相机权限*/
    private void checkCameraPermission() {
        List<String> deniedCameraPermissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.CAMERA);
        if (deniedCameraPermissions.size() > 0) {
            PermissionGen.with(this)
                    .addRequestCode(camera_permission)
                    .permissions(
                            Manifest.permission.CAMERA
                    )
                    .request();
        } else {
            takePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to PermissionGen, which invokes the @PermissionSuccess or
        // @PermissionFail method whose requestCode matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /*申请外部存储权限通过处理事件*/
    @PermissionSuccess(requestCode = sdcard_permission)
    public void requestSuccess() {
        selectAvatar();
    }

    /*申请外部存储权限失败处理事件*/
    @PermissionFail(requestCode = sdcard_permission)
    public void requestFail() {
        ToastUtils.getInstance().showInfo(mRecycleView, "请允许获取存储文件的权限，否则选择图片功能将无法使用");
    }

    /*申请照相权限通过处理事件*/
    @PermissionSuccess(requestCode = camera_permission)
    public void cameraRequestSuccess() {
        takePhoto();
    }

    /*申请照相权限失败处理事件*/
    @PermissionFail(requestCode = camera_permission)
    public void cameraRequestFail() {
        ToastUtils.getInstance().showInfo(mRecycleView, "请允许打开相机权限，否则拍照功能无法使用");
    }

    private void signUp() {
        // The token controller is created once with getToken as its callback; each call loads a
        // fresh token, and a usable token leads to the upload in getToken.onSuccess.
        if (mUploadTokenController == null) {
            mUploadTokenController = new GetQiNiuUploadTokenController();
            mUploadTokenController.setApiCallBack(getToken);
        }
        mUploadTokenController.loadData();
    }

    private boolean checkInput() {
        // Checks fields in display order and stops at the first empty one, showing its prompt;
        // e.g. with a photo and a name but no birthday, it returns false with the birthday prompt.
        // Gender is not checked, since mGender always holds 0 or 1.
        if (StringUtils.isEmpty(mPicturePath)) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请先选择您的报名照片");
            return false;
        }

        if (StringUtils.isEmpty(mTvStuName.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请填写学生姓名");
            return false;
        }

        if (StringUtils.isEmpty(mTvBirthday.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择您的生日");
            return false;
        }

        if (StringUtils.isEmpty(mTvBirthPlace.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择您的籍贯");
            return false;
        }

        if (StringUtils.isEmpty(mTvMinzu.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择您的民族");
            return false;
        }

        //选择户籍所在地址
        if (StringUtils.isEmpty(mTvDomicile.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择户籍所在地址");
            return false;
        }

        if (StringUtils.isEmpty(mEtDomicileSingle.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请填写户籍详细地址");
            return false;
        }

        if (StringUtils.isEmpty(mTvAddress.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择现居住地址");
            return false;
        }

        if (StringUtils.isEmpty(mEtAddressSingle.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请填写现居住详细地址");
            return false;
        }

        if (StringUtils.isEmpty(mTvOriginalSchool.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请填写原学校");
            // Only this field takes focus; it is typed into directly, while the other fields are
            // filled by pickers.
            mTvOriginalSchool.requestFocus();
            return false;
        }

        // At least one school must have been picked.
        if (mSignUpSchools.size() < 1) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, "请选择您要报名的学校");
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding right after makes every @Bind field usable
        // before onActivityCreated, and the EventBus registration here is undone in onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        //注册 EventBus 事件订阅,刷新页面
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, and unregistering stops events from writing into them
        // afterwards.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus matches subscribers by parameter type; each param class below reaches exactly one
     * method in this class.
     */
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
        // Any SelectProvinceParam fills the birth place field.
        mTvBirthPlace.setText(param.province);
    }

    @Subscriber
    void selectCity(SelectCityParam param) {
        // While selectCityType is still -1 (no city row tapped yet), the event is ignored.
        if (selectCityType == 0) {
            mTvDomicile.setText(param.city);
        } else if (selectCityType == 1) {
            mTvAddress.setText(param.city);
        }
    }

    @Subscriber
    void selectSchool(SelectSchoolParam param) {
        // A null school is ignored. Duplicates are found by schoolId: with ids 3 and 7 already
        // listed, a returned school 7 is dropped, while a school 9 is appended to both the list
        // and the adapter's end.
        if (param.schoolInfo != null) {
            final SchoolInfo school = param.schoolInfo;
            if (mIsAllSchool) {
                if (StringUtils.notEmpty(school.schoolName)) {
                    mTvOriginalSchool.setText(school.schoolName);
                } else {
                    mTvOriginalSchool.setText(R.string.school_name_null);
                }
                oldSchoolId = school.schoolId;
            } else {
                boolean isExist = false;
                for (int i = 0; i < mSignUpSchools.size(); i++) {
                    if (mSignUpSchools.get(i).schoolId == school.schoolId) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    mSignUpSchools.add(school);
                    mAdapter.addItem(school, mAdapter.getItemCount());
                }
            }
        }
    }

    /*选择拍照还是选择相册*/
    @Subscriber
    private void getSelectWay(FileSelectWayParam fileSelectWayParam) {
        // Any way other than take_photo, including null, opens the gallery.
        if ("take_photo".equals(fileSelectWayParam.way)) {
            checkCameraPermission();
        } else {//选择从相册获取
            selectFile();
        }

    }

    private void takePhoto() {
        // The output path comes from FileUtils using the stored int "token"; it stays in
        // mCameraPath and is copied to mPicturePath only on a successful result.
        mCameraPath = FileUtils.getFilePath(mSharedPreferencesHelper.getInt("token"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        //指定拍摄图片的保存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraPath)));
        //请求使用前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // Request code 0 marks a camera result and 1 a gallery result in onActivityResult.
        startActivityForResult(intent, 0);
    }

    private void selectFile() {
        //调用系统相册
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是从手机拍照中获取照片
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            //图片不为空时，隐藏提示的 ”+“
            ViewUtils.setViewsGone(true, mIvAddPic);
            mPicturePath = mCameraPath;
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {//从相册中获取的照片
            //图片不为空时，隐藏提示的 “+”
            ViewUtils.setViewsGone(true, mIvAddPic);
            //获取真实路径
            mPicturePath = ImageUtils.getPath(getActivity(), data.getData());
        }
        // Loads the current local path into the sign-up image view.
        Glide.with(getActivity())
                .load(mPicturePath)
                .into(mIvSignPic);
    }

    /**
     * 获取上传在七牛上图片的 token
     */
    private ApiCallBack<GetQiNiuUploadToken> getToken = new ApiCallBack<GetQiNiuUploadToken>() {
        @Override
        public void onSuccess(GetQiNiuUploadToken getQiNiuUploadToken) {
            // Uploads only when the response carries a non-empty token; an error response shows
            // its subMsg if present, and a null body shows the generic failure text.
            if (getQiNiuUploadToken != null) {
                if (getQiNiuUploadToken.getQiNiuUploadTokenResponse != null) {
                    if (StringUtils.notEmpty(getQiNiuUploadToken.getQiNiuUploadTokenResponse.uploadToken)) {
                        uploadLoadFile(getQiNiuUploadToken.getQiNiuUploadTokenResponse.uploadToken);
                    }
                } else if (getQiNiuUploadToken.errorResponse != null) {
                    if (StringUtils.notEmpty(getQiNiuUploadToken.errorResponse.subMsg))
                        ToastUtils.getInstance().showInfo(mEtAddressSingle, getQiNiuUploadToken.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String message) {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.network_error);
        }
    };

    //上传到七牛网
    private void uploadLoadFile(String uploadToken) {
        // Dismissed at the start of the completion handler, on success and failure alike.
        CustomProgressDialog.showProgressDialog(getActivity(), R.string.uploading_file);
        // The UploadManager is built once from the application's upload configuration and reused
        // for later attempts.
        if (mUploadManager == null) {
            mUploadManager = new UploadManager(CustomApplication.getUploadConfiguration());
        }
        // The progress handler does nothing, so no upload progress is shown beyond the dialog.
        UploadOptions fileOptions = new UploadOptions(
                null,
                null,
                false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {

                    }
                }, null);

        // The object key sent to Qiniu is built by FileUtils from the same stored int "token" used
        // for the camera file path.
        String pictureName = FileUtils.getFileName(mSharedPreferencesHelper.getInt("token"));
        mUploadManager.put(new File(mPicturePath), pictureName, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        CustomProgressDialog.dismissProgressDialog();
                        // On success the server's key is kept, and submitInfo is called after
                        // this dialog is dismissed.
                        if (info.isOK()) {
                            try {
                                // getString throws JSONException when "key" is missing, which
                                // leads to the same upload-failed toast as a non-OK response.
                                mImageKey = res.getString("key");
                                submitInfo();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // AsyncRun.run posts the toast onto the main thread.
                                AsyncRun.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        //上传失败，请重试
                                        ToastUtils.getInstance().showInfo(mIvSignPic, R.string.upload_failed_try_again);
                                    }
                                });
                            }
                        } else {
                            AsyncRun.run(new Runnable() {
                                @Override
                                public void run() {
                                    //上传失败，请重试
                                    ToastUtils.getInstance().showInfo(mIvSignPic, R.string.upload_failed_try_again);
                                }
                            });
                        }
                    }
                }, fileOptions);
    }

    /*
        组装报名信息参数，然后提交接口。
     */
    private void submitInfo() {
        // Created once with this fragment as its callback, so the sign-up result reaches onSuccess
        // or onFail below.
        if (mInfoSignController == null) {
            mInfoSignController = new StudentInfoSignInController();
            mInfoSignController.setApiCallBack(this);
        }
        // Without an image key, nothing happens and no dialog is shown.
        if (StringUtils.notEmpty(mImageKey)) {
            CustomProgressDialog.showProgressDialog(getActivity(), "正在提交信息...");
            try {
                // The address and school texts are URL-encoded as UTF-8, while name, birthday,
                // birth place and nation are passed as shown; e.g. a space in a detail address
                // becomes "+".
                String domicile = URLEncoder.encode(mTvDomicile.getText().toString(), "UTF-8");
                String domicileSingle = URLEncoder.encode(mEtDomicileSingle.getText().toString(), "UTF-8");
                String address = URLEncoder.encode(mTvAddress.getText().toString(), "UTF-8");
                String addressSingle = URLEncoder.encode(mEtAddressSingle.getText().toString(), "UTF-8");
                String oldSchool = URLEncoder.encode(mTvOriginalSchool.getText().toString(), "UTF-8");
                mInfoSignController.setParams(
                        mImageKey,
                        mTvStuName.getText().toString(),
                        mGender,//gender: 性别. 0:男, 1:女
                        mTvBirthday.getText().toString(),
                        mTvBirthPlace.getText().toString(),
                        mTvMinzu.getText().toString(),
                        domicile,
                        domicileSingle,
                        address,
                        addressSingle,
                        oldSchool,
                        getSignSchoolIds()
                );
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins school ids with commas and no spaces by stripping the brackets and spaces from
     * List.toString: ids 12, 5 and 30 give "[12, 5, 30]", then "12,5,30"; an empty list gives an
     * empty string.
     */
    private String getSignSchoolIds() {
        ArrayList<Integer> schoolIds = new ArrayList<>();
        for (int i = 0; i < mSignUpSchools.size(); i++) {
            schoolIds.add(mSignUpSchools.get(i).schoolId);
        }
        String ids = schoolIds.toString().replace(" ", "").replace("[", "").replace("]", "");
        return ids;
    }

    @Override
    public void onSuccess(StudentInfoSignIn studentInfoSignIn) {
        // Dismisses the dialog opened in submitInfo before handling any outcome.
        CustomProgressDialog.dismissProgressDialog();
        // Only a response that holds studentInfo counts as success: it opens MyChildrenActivity
        // with register_type 0 and finishes the host activity. An error response shows its subMsg,
        // and a null body shows the generic failure text.
        if (studentInfoSignIn != null) {
            if (studentInfoSignIn.studentInfoSignInResponse != null) {
                if (studentInfoSignIn.studentInfoSignInResponse.studentInfo != null) {
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.putInt("register_type", 0);
                    Utils.getInstance().startNewActivity(MyChildrenActivity.class, mBundle);
                    // getActivity returns null if the fragment was detached while the request ran.
                    if (getActivity() != null)
                        getActivity().finish();
                }
            } else if (studentInfoSignIn.errorResponse != null) {
                if (StringUtils.notEmpty(studentInfoSignIn.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mEtAddressSingle, studentInfoSignIn.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String message) {
        // A network failure also dismisses the dialog, so the form can be used again.
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mEtAddressSingle, R.string.network_error);
    }
}
