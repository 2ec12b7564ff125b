/*
 * Collects a new user's profile: avatar, name, role, address, detailed address, birthday and
 * profession. Pickers and other screens report choices back through EventBus subscriber methods
 * that fill the bound labels. Confirming runs a fixed chain: validation, then an upload-token
 * request, then the cropped avatar upload, then submission of the form with the returned image
 * key. A successful result stores the user's data in shared preferences and opens the success
 * screen. The cancel menu instead clears the stored session and returns to the loading screen. The
 * EventBus registration and the pending requests live only as long as the bound view.
 */
package com.quavora.family.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.quavora.family.app.AppContact;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.GetQiNiuUploadToken;
import com.quavora.family.bean.UserRegisterModifyInfo;
import com.quavora.family.controller.GetQiNiuUploadTokenController;
import com.quavora.family.controller.UserRegisterModifyInfoController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.FileSelectWayParam;
import com.quavora.family.param.LoginOutParam;
import com.quavora.family.param.NameParam;
import com.quavora.family.param.RegisterSuccessParam;
import com.quavora.family.param.SelectBirthParam;
import com.quavora.family.param.SelectCityParam;
import com.quavora.family.param.SelectStringParam;
import com.quavora.family.ui.InputNameActivity;
import com.quavora.family.ui.LoadingActivity;
import com.quavora.family.ui.RegisterSuccessActivity;
import com.quavora.family.ui.SelectProvinceActivity;
import com.quavora.family.util.FileUtils;
import com.quavora.family.util.ImageUtils;
import com.quavora.family.util.MyDateFormat;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.view.CustomProgressDialog;
import com.quavora.family.view.SelectBirthWindow;
import com.quavora.family.view.SelectParProWindow;
import com.quavora.family.view.UploadFileSelectWayDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AsyncRun;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The fragment itself is the registration controller's callback. The upload-token result is
 * handled separately by the getToken field, because that callback has a different result type.
 */
public class PerfectInfoFragment extends BaseAbsFragment implements ApiCallBack<UserRegisterModifyInfo> {
    @Bind(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @Bind(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_parent_role)
    TextView mTvParentRole;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.et_address_single)
    EditText mEtAddressSingle;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_profession)
    TextView mTvProfession;
    @Bind(R.id.tv_register_confirm)
    TextView mTvRegisterConfirm;
    /**
     * Shared by the role and profession pickers. A new window replaces it on every tap, built with
     * mode 0 or 1.
     */
    private SelectParProWindow mSelectParPreWindow;
    private SelectBirthWindow mSelectBirthWindow;
    private UserRegisterModifyInfoController mRegisterInfoController;
    private UploadFileSelectWayDialog mFileSelectWayDialog;
    // 图片上传七牛
    private List<String> mListPicturePath = new ArrayList<>();
    /**
     * Path of the cropped file; this is what gets uploaded.
     */
    private String mPicturePath;
    /**
     * Written by takePhoto and read back when the camera result (request code 0) arrives, so it
     * must hold the file the camera wrote to.
     */
    private String mCameraPath;
    private UploadManager mUploadManager;
    /**
     * Set from the upload response just before submitInfo runs, which sends it as the avatar
     * reference.
     */
    private String mImageKey;
    private GetQiNiuUploadTokenController mUploadTokenController;
    /**
     * Reused for every click and cleared first, so an extra put for one target never travels to
     * another.
     */
    private Bundle mBundle;
    /**
     * The local file URI most recently handed to the cropper, for either the camera file or the
     * gallery copy.
     */
    private Uri mImgUri;

    public static PerfectInfoFragment newInstance() {
        return new PerfectInfoFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_perfect_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, and the cancel item never appears.
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes before EventBus registration because every subscriber writes into a bound
        // view.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    //----------------------------------------------------------生命周期---------------------------------------------------------
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The registration controller is created once here and wired back to this fragment; the
        // null check makes a repeated call reuse it.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        if (mRegisterInfoController == null) {
            mRegisterInfoController = new UserRegisterModifyInfoController();
            mRegisterInfoController.setApiCallBack(this);
        }
    }//----------------------------------------------------------生命周期---------------------------------------------------------

    //----------------------------------------------------------点击事件---------------------------------------------------------
    @OnClick({R.id.tv_name, R.id.rl_name,
            R.id.tv_register_confirm, R.id.tv_profession, R.id.tv_parent_role,
            R.id.rl_avatar, R.id.rl_parent_role, R.id.rl_profession,
            R.id.rl_birthday,
            R.id.tv_address, R.id.rl_address})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Created lazily, then cleared on every click so no previous extras are sent along.
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        // Each target has a label id and a row id that lead to the same action.
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.rl_name:
                Utils.getInstance().startNewActivity(InputNameActivity.class);
                break;
            case R.id.rl_avatar:
                if (mFileSelectWayDialog == null) {
                    mFileSelectWayDialog = new UploadFileSelectWayDialog(getActivity());
                }
                mFileSelectWayDialog.show();
                break;
            case R.id.rl_birthday:
            case R.id.tv_birthday:
                if (mSelectBirthWindow == null) {
                    // The popup is created once and reused. Like the other popups here, it is
                    // anchored on the avatar view.
                    mSelectBirthWindow = new SelectBirthWindow(getActivity(), false);
                }
                if (!mSelectBirthWindow.isShowing()) {
                    mSelectBirthWindow.showPopWindow(mCivAvatar);
                }
                break;
            case R.id.rl_address:
            case R.id.tv_address:
                // The chosen city comes back as a SelectCityParam, which selectCity writes into
                // the address label.
                mBundle.putBoolean("is_only_province", false);
                Utils.getInstance().startNewActivity(SelectProvinceActivity.class, mBundle);
                break;
            case R.id.rl_parent_role:
            case R.id.tv_parent_role:
                // The role choice comes back through selectString, which writes type 0 into the
                // role label.
                mSelectParPreWindow = new SelectParProWindow(getActivity(), 0);
                if (!mSelectParPreWindow.isShowing()) {
                    mSelectParPreWindow.showPopWindow(mCivAvatar);
                }
                break;
            case R.id.rl_profession:
            case R.id.tv_profession:
                // Same popup class in mode 1; selectString writes type 1 into the profession
                // label.
                mSelectParPreWindow = new SelectParProWindow(getActivity(), 1);
                if (!mSelectParPreWindow.isShowing()) {
                    mSelectParPreWindow.showPopWindow(mCivAvatar);
                }
                break;
            case R.id.tv_register_confirm:
                register();
                break;
        }
    }

    /**
     * Nothing goes over the network unless validation passes. The upload and the submission follow
     * only from the token callback.
     */
    private void register() {
        if (checkInput()) {
            getUploadToken();
        }
    }

    private void getUploadToken() {
        if (mUploadTokenController == null) {
            mUploadTokenController = new GetQiNiuUploadTokenController();
            // The controller and its callback are built once. Later loadData calls deliver their
            // results to getToken.
            mUploadTokenController.setApiCallBack(getToken);
        }
        mUploadTokenController.loadData();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its prompt and ends the check. For
     * example, with an avatar set but an empty name, only the name prompt shows. Birthday and
     * profession are not checked, so they may be submitted empty.
     */
    private boolean checkInput() {
        boolean valid = false;

        // The list gains an entry with each finished crop, so any earlier crop satisfies this
        // check.
        if (mListPicturePath.size() < 1) {
            ToastUtils.getInstance().showInfo(mCivAvatar, "请选择您的头像~");
        } else if (StringUtils.isEmpty(mTvName.getText().toString())) {
            ToastUtils.getInstance().showInfo(mCivAvatar, "请输入您的姓名~");
        } else if (StringUtils.isEmpty(mTvParentRole.getText().toString())) {
            ToastUtils.getInstance().showInfo(mCivAvatar, "请选择您的角色~");
        } else if (StringUtils.isEmpty(mTvAddress.getText().toString())) {
            ToastUtils.getInstance().showInfo(mCivAvatar, "请选择您的地址~");
        } else if (StringUtils.isEmpty(mEtAddressSingle.getText().toString())) {
            ToastUtils.getInstance().showInfo(mCivAvatar, "请输入您的详细地址~");
            // Focus moves to the detail field because it is the only input typed in place.
            mEtAddressSingle.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }
    //----------------------------------------------------------点击事件---------------------------------------------------------

    //----------------------------------------------------------eventBus---------------------------------------------------------
    private ApiCallBack<GetQiNiuUploadToken> getToken = new ApiCallBack<GetQiNiuUploadToken>() {
        @Override
        public void onSuccess(GetQiNiuUploadToken uploadToken) {
            if (null != uploadToken) {
                if (null != uploadToken.getQiNiuUploadTokenResponse) {
                    if (StringUtils.notEmpty(uploadToken.getQiNiuUploadTokenResponse.uploadToken)) {
                        uploadLoadFile(uploadToken.getQiNiuUploadTokenResponse.uploadToken);
                    }
                } else if (null != uploadToken.errorResponse) {
                    if (StringUtils.notEmpty(uploadToken.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mCivAvatar, uploadToken.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mCivAvatar, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mCivAvatar, R.string.network_error);
        }
    };

    /**
     * Any type other than 0 or 1 is ignored.
     */
    @Subscriber
    void selectString(SelectStringParam param) {
        if (param.type == 0) {
            mTvParentRole.setText(param.string);
        } else if (param.type == 1) {
            mTvProfession.setText(param.string);
        }
    }

    @Subscriber
    void nameParam(NameParam param) {
        mTvName.setText(param.name);
    }

    @Subscriber
    void selectBirth(SelectBirthParam param) {
        mTvBirthday.setText(param.birthday);
    }

    /**
     * Only the exact value "take_photo" opens the camera; any other value, including null, opens
     * the gallery picker.
     */
    @Subscriber
    private void getSelectWay(FileSelectWayParam param) {
        if ("take_photo".equals(param.way)) {
            takePhoto();
        } else {
            selectFile();
        }
    }

    private void takePhoto() {
        // The file path is derived from the stored "token" integer, the same key uploadLoadFile
        // uses for the remote name.
        mCameraPath = FileUtils.getFilePath(mSharedPreferencesHelper.getInt("token"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        // EXTRA_OUTPUT makes the camera save the full image to mCameraPath instead of returning
        // it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraPath)));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1); // 调用前置摄像头
        // Request code 0 marks the camera result in onActivityResult.
        startActivityForResult(intent, 0);
    }

    private void selectFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 1 marks the gallery result; the picked content URI arrives in data.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照
        if (requestCode == 0 && resultCode == -1) {
            File picture = new File(mCameraPath);
            mImgUri = Uri.fromFile(picture);
            userImgZoom(mImgUri);
            // 从相册
        } else if (requestCode == 1 && resultCode == -1) {
            // The picked image is copied under the upload folder with a time-based name, and the
            // crop step reads that copy. If the copy fails, no crop starts.
            FileUtils.createDirs(AppContact.UPLOAD_FILE_PATH);
            String uploadPath = AppContact.UPLOAD_FILE_PATH + MyDateFormat.format(new Date(), "yyyyMMddHHmmssS") + "_temp.png";
            if (FileUtils.CopyFile(ImageUtils.getPath(getActivity(), data.getData()), uploadPath)) {
                File picture = new File(uploadPath);
                mImgUri = Uri.fromFile(picture);
                userImgZoom(mImgUri);
            }
            // 裁剪图片Result
        } else if (requestCode == 3 && data != null) {
            mPicturePath = data.getStringExtra("image-path");
            mListPicturePath.add(mPicturePath);
            Glide.with(getActivity())
                    .load(mPicturePath)
                    .into(mCivAvatar);
        }
    }

    /**
     * 开始裁剪图片
     * @param uri
     */
    private void userImgZoom(Uri uri) {
        // The cropper gets a filesystem path resolved from the URI and sends its output path back
        // under the same "image-path" key. Equal aspectX and aspectY values ask for a square crop
        // box.
        Intent intent = new Intent(getActivity(), CropImage.class);
        intent.putExtra("image-path", FileUtils.getRealPathFromURI(getActivity(), uri));
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 720);
        intent.putExtra("aspectY", 720);
        startActivityForResult(intent, 3);
    }

    @Subscriber
    void selectCity(SelectCityParam param) {
        // An empty city keeps the address label's previous value.
        if (StringUtils.notEmpty(param.city)) {
            mTvAddress.setText(param.city);
        }
    }

    /**
     * Shows a progress dialog that the completion handler dismisses on every outcome. The upload
     * manager is built once from the application's upload configuration and reused.
     */
    private void uploadLoadFile(String uploadToken) {
        CustomProgressDialog.showProgressDialog(getActivity(), R.string.uploading_file);

        if (null == mUploadManager) {
            mUploadManager = new UploadManager(CustomApplication.getUploadConfiguration());
        }
        // The options carry only an empty progress handler, so no upload progress is shown.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String s, double v) {
            }
        }, null);

        String pictureName = FileUtils.getFileName(mSharedPreferencesHelper.getInt("token"));
        // Uploads the latest cropped file, not every entry in mListPicturePath.
        mUploadManager.put(new File(mPicturePath), pictureName, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // Only a successful response with a "key" field leads to submission. A
                        // missing key or a failed response ends with the retry toast instead.
                        if (info.isOK()) {
                            try {
                                mImageKey = res.getString("key");
                                submitInfo();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // The toasts go through AsyncRun because this handler is the
                                // upload library's completion callback.
                                AsyncRun.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.getInstance().showInfo(mCivAvatar, R.string.upload_failed_try_again);
                                    }
                                });
                            }
                        } else {
                            AsyncRun.run(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.getInstance().showInfo(mCivAvatar, R.string.upload_failed_try_again);
                                }
                            });
                        }
                        CustomProgressDialog.dismissProgressDialog();
                    }
                }, uploadOptions);
    }

    /**
     * Does nothing if the controller was never created. An encoding failure is only logged, so the
     * form is not sent.
     */
    private void submitInfo() {
        if (null != mRegisterInfoController) {
            try {
                // Name, role, address and detail are URL-encoded as UTF-8, so "a b" becomes "a+b".
                // Birthday and profession are passed unchanged.
                String name = URLEncoder.encode(mTvName.getText().toString(), "UTF-8");
                String parentRole = URLEncoder.encode(mTvParentRole.getText().toString(), "UTF-8");
                String address = URLEncoder.encode(mTvAddress.getText().toString(), "UTF-8");
                String addressDetail = URLEncoder.encode(mEtAddressSingle.getText().toString(), "UTF-8");

                String birthday = mTvBirthday.getText().toString();
                String profession = mTvProfession.getText().toString();
                // The outcome of this call reaches this fragment's onSuccess or onFail through the
                // callback set in setUpViewComponent.
                mRegisterInfoController.setParam(mImageKey, name, parentRole,
                        address, addressDetail, birthday, profession);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A result with a user stores the returned identity fields under the same keys clearSpData
     * resets. It then opens the success screen, posts RegisterSuccessParam and finishes the host
     * activity. A response without a user changes nothing.
     */
    @Override
    public void onSuccess(UserRegisterModifyInfo userRegisterModifyInfo) {
        if (null != userRegisterModifyInfo) {
            if (null != userRegisterModifyInfo.userRegisterModifyInfoResponse) {
                if (null != userRegisterModifyInfo.userRegisterModifyInfoResponse.user) {
                    mSharedPreferencesHelper.putString("hxUserName", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.hxUsername);
                    mSharedPreferencesHelper.putString("hxPassword", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.hxPassword);
                    mSharedPreferencesHelper.putString("userAvatar", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.headImageUrl);

                    // 保存SP数据
                    mSharedPreferencesHelper.putInt("token", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.id);
                    mSharedPreferencesHelper.putString("phone", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.phone);
                    mSharedPreferencesHelper.putString("userName", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.nickName);
                    mSharedPreferencesHelper.putString("userHeadImage", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.headImageUrl);

                    Utils.getInstance().startNewActivity(RegisterSuccessActivity.class);
                    EventBus.getDefault().post(new RegisterSuccessParam());
                    getActivity().finish();
                }
            } else if (null != userRegisterModifyInfo.errorResponse) {
                if (StringUtils.notEmpty(userRegisterModifyInfo.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mCivAvatar, userRegisterModifyInfo.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mCivAvatar, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mCivAvatar, R.string.network_error);
    }

    //----------------------------------------------------------toolbar item----------------------------------------------------------
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_cancel, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Cancel only opens the confirmation dialog. The item still goes to super, whose result is
        // returned.
        if (item.getItemId() == R.id.menu_cancel) {
            onExit();
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    private void onExit() {
        // The negative button carries the confirm label and performs the exit; the neutral button
        // just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.exit)
                .setMessage(R.string.ask_confirm_back)
                .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // The session data is cleared before the loading screen starts and
                        // LoginOutParam is posted, so neither sees the old values.
                        clearSpData();
                        dialog.dismiss();
                        Utils.getInstance().startNewActivity(LoadingActivity.class);
                        LoginOutParam param = new LoginOutParam();
                        EventBus.getDefault().post(param);
                        // The fragment may already be detached when the dialog button fires, in
                        // which case getActivity() returns null.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                })
                .setNeutralButton(R.string.dl_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Resets every session key to 0 or an empty string, including student, class and school keys
     * that this fragment never sets.
     */
    private void clearSpData() {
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
    }//----------------------------------------------------------toolbar item----------------------------------------------------------

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The event subscription made in onCreateView ends here, together with the view. Outstanding
        // controller requests are cancelled once the bound fields are gone.
        EventBus.getDefault().unregister(this);
        // Each controller exists only if its flow ran, so each one is checked before its request
        // is cancelled.
        if (null != mRegisterInfoController) {
            mRegisterInfoController.cancelRequest();
        }
        if (null != mUploadTokenController) {
            mUploadTokenController.cancelRequest();
        }
    }
}
