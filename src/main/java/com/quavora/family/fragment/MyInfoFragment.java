/*
 * Shows the avatar and nickname kept in shared preferences and lets the user change either one. A
 * nickname change goes out to InputNameActivity, comes back as a NameParam event, is URL-encoded
 * and is sent through UserModifyInfoController. An avatar change goes through the storage
 * permission, the pick dialog, a FileSelectWayParam event that chooses camera or gallery, a crop
 * screen, an upload token request and a file upload, and then reaches the same controller with the
 * returned key. Both paths share the global progress dialog, which the success and failure
 * callbacks dismiss. A successful modify writes the returned profile back to preferences and posts
 * ModifyInfoSuccessParam.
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
import com.quavora.family.bean.UserModifyInfo;
import com.quavora.family.controller.GetQiNiuUploadTokenController;
import com.quavora.family.controller.UserModifyInfoController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.FileSelectWayParam;
import com.quavora.family.param.ModifyInfoSuccessParam;
import com.quavora.family.param.NameParam;
import com.quavora.family.ui.InputNameActivity;
import com.quavora.family.util.FileUtils;
import com.quavora.family.util.ImageUtils;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.MyDateFormat;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.view.CustomProgressDialog;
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
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The fragment itself is the callback for the modify controller only; the upload token controller
 * reports to the separate getToken object, so the two kinds of response never meet in one
 * onSuccess.
 */
public class MyInfoFragment extends BaseAbsFragment implements ApiCallBack<UserModifyInfo> {

    /**
     * These four are filled by the generated binder in onCreateView and set to null again in
     * onDestroyView, so they are usable only between those two calls.
     */
    @Bind(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @Bind(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.rl_nick_name)
    RelativeLayout mRlNickName;

    /**
     * One bundle is reused for every click; onClick clears it first so an extra from an earlier
     * click is not carried into the next activity.
     */
    private Bundle mBundle;

    private static final int camera_permission = 97;
    private static final int sdcard_permission = 98;

    private UploadFileSelectWayDialog mFileSelectWayDialog;

    private UserModifyInfoController mModifyInfoController;

    /**
     * The picture handed to the crop screen, built from either the camera output file or the local
     * copy of a gallery image.
     */
    private Uri mImgUri;
    /**
     * Holds the camera output path first and is then replaced by the cropped image path returned
     * under request code 3; the upload reads whatever value it holds at that moment.
     */
    private String mPicturePath;

    private GetQiNiuUploadTokenController mUploadTokenController;
    private UploadManager mUploadManager;
    /**
     * The storage key read from the upload response, which submitImage passes on to the modify
     * controller.
     */
    private String mImageKey;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_my_info;
    }

    public static MyInfoFragment newInstance() {
        return new MyInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views were bound earlier in onCreateView, so they can be filled here.
        setUpViewComponent();
    }


    /**
     * Glide loads the stored head image through the 240-size URL only when a value is stored;
     * otherwise the layout's own image stays. The nickname falls back to the niming string
     * resource. The modify controller is created only once and keeps this fragment as its callback
     * even when the view is re-created.
     */
    private void setUpViewComponent() {
        if(StringUtils.notEmpty(mSharedPreferencesHelper.getString("userHeadImage"))){
            Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(mSharedPreferencesHelper.getString("userHeadImage")))
                    .into(mCivAvatar);
        }

        if(StringUtils.notEmpty(mSharedPreferencesHelper.getString("userName"))){
            mTvNickName.setText(mSharedPreferencesHelper.getString("userName"));
        }else{
            mTvNickName.setText(R.string.niming);
        }

        if(mModifyInfoController == null){
            mModifyInfoController = new UserModifyInfoController();
            mModifyInfoController.setApiCallBack(MyInfoFragment.this);
        }

    }

    @OnClick({R.id.rl_avatar, R.id.rl_nick_name})
    @Instrumented
    void onClick(View view) {
        // Each click is passed to VdsAgent before any handling. The avatar row begins with the
        // storage permission check. The nickname row passes the current label text under "data",
        // so the editing screen opens with it.
        VdsAgent.onClick(this, view);
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.rl_avatar:
                checkSdCardPermission();
                break;
            case R.id.rl_nick_name:
                mBundle.putString("data", mTvNickName.getText().toString());
                Utils.getInstance().startNewActivity(InputNameActivity.class, mBundle);
                break;
        }
    }

    /**
     * The dialog is created on first use and reused afterwards; the user's choice comes back later
     * as a FileSelectWayParam event handled in getSelectWay.
     */
    private void selectAvatar(){
        if (mFileSelectWayDialog == null) {
            mFileSelectWayDialog = new UploadFileSelectWayDialog(getActivity());
        }

        mFileSelectWayDialog.show();
    }

    /**
     * A permission request is made only when findDeniedPermissions reports storage access as
     * missing; otherwise the dialog opens at once. A grant continues in requestSuccess and a
     * refusal ends in requestFail.
     */
    private void checkSdCardPermission() {
        List<String> permissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissions.size() > 0) {
            PermissionGen.with(MyInfoFragment.this)
                    .addRequestCode(sdcard_permission)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        } else {
            selectAvatar();
        }
    }

    /**
     * Same pattern as the storage check: the camera opens directly when permission is already
     * held, or after cameraRequestSuccess once it is granted.
     */
    private void checkCameraPermission(){
        List<String> permissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.CAMERA);
        if(permissions.size() > 0){
            PermissionGen.with(MyInfoFragment.this)
                    .addRequestCode(camera_permission)
                    .permissions(Manifest.permission.CAMERA)
                    .request();
        }else{
            takePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen matches the request code to the annotated methods below, so without this
        // hand-off none of the four permission callbacks would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = sdcard_permission)
    public void requestSuccess() {
        selectAvatar();
    }

    @PermissionFail(requestCode = sdcard_permission)
    public void requestFail() {
        // After a refusal the avatar flow ends with this toast anchored to the avatar view, and
        // the user must tap the row again to retry.
        ToastUtils.getInstance().showInfo(mCivAvatar, "\u8bf7\u5141\u8bb8\u83b7\u53d6\u5b58\u50a8\u6587\u4ef6\u7684\u6743\u9650\uff0c\u5426\u5219\u9009\u62e9\u56fe\u7247\u529f\u80fd\u5c06\u65e0\u6cd5\u4f7f\u7528");
    }

    @PermissionSuccess(requestCode = camera_permission)
    public void cameraRequestSuccess(){
        takePhoto();
    }

    @PermissionFail(requestCode = camera_permission)
    public void cameraRequestFail(){
        ToastUtils.getInstance().showInfo(mCivAvatar, "\u8bf7\u5141\u8bb8\u6253\u5f00\u76f8\u673a\u6743\u9650\uff0c\u5426\u5219\u62cd\u7167\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, which supplies the inflated root. Registering
        // with EventBus here pairs with unregistering in onDestroyView, so NameParam and
        // FileSelectWayParam events arrive only while the views exist.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Pending modify and token requests are cancelled along with the view.
        if(mModifyInfoController != null){
            mModifyInfoController.cancelRequest();
        }

        if(mUploadTokenController != null){
            mUploadTokenController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(UserModifyInfo userModifyInfo) {
        CustomProgressDialog.dismissProgressDialog();
        if(userModifyInfo != null){
            if(userModifyInfo.userModifyInfoResponse != null){
                if(userModifyInfo.userModifyInfoResponse.user != null){
                    mSharedPreferencesHelper.putString("userHeadImage", userModifyInfo.userModifyInfoResponse.user.headImageUrl);
                    mSharedPreferencesHelper.putString("userAvatar", userModifyInfo.userModifyInfoResponse.user.headImageUrl);
                    mSharedPreferencesHelper.putString("userName", userModifyInfo.userModifyInfoResponse.user.nickName);
                    EventBus.getDefault().post(new ModifyInfoSuccessParam());
                }
            }else if(userModifyInfo.errorResponse != null && StringUtils.notEmpty(userModifyInfo.errorResponse.subMsg)){
                ToastUtils.getInstance().showInfo(mCivAvatar, userModifyInfo.errorResponse.subMsg);
            }
        }else{
            ToastUtils.getInstance().showInfo(mCivAvatar, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mCivAvatar, R.string.network_error);
    }

    @Subscriber
    void nameParam(NameParam param){
        mTvNickName.setText(param.name);
        submitName();
    }

    private void submitName(){
        if(mModifyInfoController != null){
            try {
                // The name is URL-encoded before it reaches the controller, so "my name" is sent
                // as "my+name". Java requires UTF-8 on every platform, so the catch is not reached
                // in practice.
                String name = URLEncoder.encode(mTvNickName.getText().toString(),"UTF-8");
                // The null first argument sends no image key; submitImage does the reverse and
                // passes a null name.
                mModifyInfoController.setParam(null, name);
                CustomProgressDialog.showProgressDialog(getActivity(), "正在修改个人资料...");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    @Subscriber
    private void getSelectWay(FileSelectWayParam param){
        // Only the exact string "take_photo" opens the camera path. Any other way, including null,
        // opens the gallery picker.
        if("take_photo".equals(param.way)){
            checkCameraPermission();
        }else{
            selectFile();
        }
    }

    private void takePhoto(){
        // The output path comes from FileUtils.getFilePath, keyed by the stored "token" int. It is
        // kept in mPicturePath because the result for request code 0 is read from this field, not
        // from the returned intent.
        mPicturePath = FileUtils.getFilePath(mSharedPreferencesHelper.getInt("token"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra("orientation", 0);
        //根据文件地址创建文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPicturePath)));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        startActivityForResult(intent, 0);
    }

    private void selectFile(){
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 1 marks the gallery result in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request codes chain the avatar flow: 0 is the camera, 1 the gallery and 3 the crop
        // screen. Codes 0 and 1 require RESULT_OK and both end in userImgZoom, so every picture is
        // cropped before upload.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK){
            File picture = new File(mPicturePath);
            mImgUri = Uri.fromFile(picture);
            userImgZoom(mImgUri);
        }else if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            // The gallery image is copied into the upload directory under a name built from the
            // time pattern yyyyMMddHHmmssS plus "_temp.png", and the crop screen is given that
            // copy. If CopyFile returns false, the flow stops without a message.
            FileUtils.createDirs(AppContact.UPLOAD_FILE_PATH);
            String name = AppContact.UPLOAD_FILE_PATH + MyDateFormat.format(new Date(), "yyyyMMddHHmmssS") + "_temp.png";
            String url = ImageUtils.getPath(getActivity(), data.getData());
            if (FileUtils.CopyFile(url, name)) {
                File picture = new File(name);
                mImgUri = Uri.fromFile(picture);
                userImgZoom(mImgUri);
            }
        }else if(requestCode == 3 && data != null){
            // Code 3 needs only non-null data. It takes the cropped file path, shows it as the
            // avatar and starts the upload.
            mPicturePath = data.getStringExtra("image-path");
            Glide.with(getActivity()).load(mPicturePath).into(mCivAvatar);
            getUploadToken();
        }
    }

    /**
     * The crop screen receives a real file path resolved from the Uri. An aspectX and aspectY of
     * 720 each give a 1:1 square crop, and the result comes back as request code 3 with the path
     * under "image-path".
     */
    private void userImgZoom(Uri uri) {
        Intent intent = new Intent(getActivity(), CropImage.class);
        intent.putExtra("image-path", FileUtils.getRealPathFromURI(getActivity(), uri));
        intent.putExtra("scale", true);

        intent.putExtra("aspectX", 720);
        intent.putExtra("aspectY", 720);

        startActivityForResult(intent, 3);
    }

    /**
     * The token controller and its getToken callback are set up once. Each call fetches a new
     * token and shows the uploading dialog, which stays up through the upload until the completion
     * handler dismisses it.
     */
    private void getUploadToken(){
        if(mUploadTokenController == null){
            mUploadTokenController = new GetQiNiuUploadTokenController();
            mUploadTokenController.setApiCallBack(getToken);
        }

        mUploadTokenController.loadData();
        CustomProgressDialog.showProgressDialog(getActivity(), R.string.uploading_file);
    }

    /**
     * Only a non-empty token moves on to uploadLoadFile with the dialog still showing. Every other
     * outcome dismisses the dialog, and an error without a subMsg closes it without a toast.
     */
    private ApiCallBack<GetQiNiuUploadToken> getToken = new ApiCallBack<GetQiNiuUploadToken>(){

        @Override
        public void onSuccess(GetQiNiuUploadToken uploadToken) {
            if(uploadToken != null){
                if(uploadToken.getQiNiuUploadTokenResponse != null){
                    if(StringUtils.notEmpty(uploadToken.getQiNiuUploadTokenResponse.uploadToken)){
                        uploadLoadFile(uploadToken.getQiNiuUploadTokenResponse.uploadToken);
                    }else{
                        CustomProgressDialog.dismissProgressDialog();
                        ToastUtils.getInstance().showInfo(mCivAvatar, R.string.failed_to_load_data);
                    }
                }else {
                    CustomProgressDialog.dismissProgressDialog();
                    if(uploadToken.errorResponse != null && StringUtils.notEmpty(uploadToken.errorResponse.subMsg)){
                        ToastUtils.getInstance().showInfo(mCivAvatar, uploadToken.errorResponse.subMsg);
                    }
                }
            }else{
                CustomProgressDialog.dismissProgressDialog();
                ToastUtils.getInstance().showInfo(mCivAvatar, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            ToastUtils.getInstance().showInfo(mCivAvatar, R.string.network_error);
        }
    };

    /**
     * The UploadManager is built once from the application's upload configuration. The progress
     * handler is empty, so the dialog is the only sign of progress.
     */
    private void uploadLoadFile(String uploadToken){
        if(mUploadManager == null){
            mUploadManager = new UploadManager(CustomApplication.getUploadConfiguration());
        }
        UploadOptions options = new UploadOptions(null, null, false,
                new UpProgressHandler(){
                    public void progress(String key, double percent){

                    }
                }, null);

        // The storage key comes from FileUtils.getFileName with the stored "token" int, and the
        // file sent is the cropped image currently in mPicturePath.
        String fileName = FileUtils.getFileName(mSharedPreferencesHelper.getInt("token"));

        mUploadManager.put(new File(mPicturePath), fileName, uploadToken,
                new UpCompletionHandler() {
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // The dialog closes before the result is checked, and on success
                        // submitImage opens a new one for the profile request. A response without
                        // a "key" field and a failed upload both lead to the same retry toast,
                        // which is run through AsyncRun.run.
                        CustomProgressDialog.dismissProgressDialog();
                        if (info.isOK()) {
                            try {
                                mImageKey = res.getString("key");
                                submitImage();
                            } catch (JSONException e) {
                                e.printStackTrace();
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
                    }
                }, options);
    }

    /**
     * Only the uploaded key is sent; the null name argument leaves out the nickname. Nothing is
     * sent if setUpViewComponent never created the controller.
     */
    private void submitImage(){
        if(mModifyInfoController != null){
            mModifyInfoController.setParam(mImageKey, null);
            CustomProgressDialog.showProgressDialog(getActivity(), "正在修改个人资料...");
        }
    }
}
