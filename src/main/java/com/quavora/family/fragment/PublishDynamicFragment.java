/*
 * Lets the user write a post from text and up to six pictures, then publish it. Adding a picture
 * first checks storage permission and shows the select-way dialog. A FileSelectWayParam from the
 * event bus then opens the camera, after a camera permission check, or the gallery, and
 * onActivityResult appends the file path to both mDataImages and the adapter. The publish menu
 * item checks the input. With pictures, it fetches an upload token, uploads each file to Qiniu and
 * collects the returned keys by position, and publishDynamic then reads each picture's size with
 * Glide and passes text and materials to the controller. The fragment is the controller's
 * callback, and on success it posts DynamicPublishSuccessParam and finishes the activity.
 */
package com.quavora.family.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.app.CustomApplication;
import com.quavora.family.R;
import com.quavora.family.adapter.PublishImagesAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.DynamicPublish;
import com.quavora.family.bean.GetQiNiuUploadToken;
import com.quavora.family.controller.DynamicPublishController;
import com.quavora.family.controller.GetQiNiuUploadTokenController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.DynamicPublishSuccessParam;
import com.quavora.family.param.FileSelectWayParam;
import com.quavora.family.param.MaterialJson;
import com.quavora.family.util.FileUtils;
import com.quavora.family.util.ImageUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.view.CustomProgressDialog;
import com.quavora.family.view.DefaultItemTouchHelpCallback;
import com.quavora.family.view.DefaultItemTouchHelper;
import com.quavora.family.view.OnItemTouchCallbackListener;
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
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements ApiCallBack so it can serve as the callback of the publish controller; the
 * upload-token controller uses the separate getToken callback instead.
 */
public class PublishDynamicFragment extends BaseAbsFragment implements ApiCallBack<DynamicPublish> {
    /**
     * Material type written into every picture entry that publishDynamic sends.
     */
    public static final String PICTURE = "PICTURE";
    @Bind(R.id.rl_add_pic) RelativeLayout mRlAddPic;
    @Bind(R.id.et_input_content) EditText mEtInputContent;
    @Bind(R.id.recycle_view) RecyclerView mRecycleView;

    private DynamicPublishController mPublishDynamicController;
    /**
     * Local file paths of the chosen pictures in display order; taps and drags index it and the
     * adapter's list by the same position, so both must change together.
     */
    private ArrayList<String> mDataImages = new ArrayList<>();
    /**
     * Upload keys of the latest attempt, at the positions of their pictures in mDataImages.
     */
    private ArrayList<String> mDataImageKeys = new ArrayList<>();
    private UploadManager mUploadManager;
    private PublishImagesAdapter mAdapter;
    /**
     * Set before the camera starts so the camera result can read it back; the gallery branch of
     * onActivityResult also overwrites it with the resolved path.
     */
    private String mPicturePath;
    private GetQiNiuUploadTokenController mUploadTokenController;
    private String mImageKey;//上传到七牛云返回的图片的key
    private UploadFileSelectWayDialog mFileSelectWayDialog;
    /**
     * PermissionGen request codes; they route each permission result to the matching annotated
     * success or fail method below.
     */
    private static final int camera_permission = 97;
    private static final int sdcard_permission = 98;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_publish_dynamic;
    }

    public static PublishDynamicFragment newInstance() {
        return new PublishDynamicFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);//让Fragment支持onCreateOptionsMenu
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewComponent() {
        // Three columns, so six pictures fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mAdapter = new PublishImagesAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // Dragging is on and swiping is off, which is why onSwiped in itemTouchListener does
        // nothing.
        DefaultItemTouchHelpCallback callback = new DefaultItemTouchHelpCallback(itemTouchListener);
        callback.setDragEnable(true);
        callback.setSwipeEnable(false);
        DefaultItemTouchHelper itemHelper = new DefaultItemTouchHelper(callback);
        itemHelper.attachToRecyclerView(mRecycleView);
    }

    private void setUpViewListener() {
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override public void onItemClick(int position, Object... data) {
                // Removes the same position from both lists to keep them aligned; mDataImageKeys
                // is not touched here because the next publish rebuilds it.
                mDataImages.remove(position);
                mAdapter.removeItem(position);
            }
        });
    }

    @SuppressWarnings("unused") @OnClick(R.id.rl_add_pic) @Instrumented void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_add_pic:
                // With six pictures already added, the add flow stops here with a toast; each
                // click can add at most one more picture.
                if(mDataImages.size()==6){
                    ToastUtils.getInstance().showInfo(mRecycleView,"最多添加6张图片");
                    return;
                }
                // Only storage permission is checked here; camera permission is checked later, and
                // only when the user chooses to take a photo.
                checkSdCardPermission();
                break;
        }
    }

    private void selectAvatar() {
        // The dialog is created once and reused on later clicks.
        if(mFileSelectWayDialog == null){
            mFileSelectWayDialog = new UploadFileSelectWayDialog(getActivity());
        }
        mFileSelectWayDialog.show();
    }

    private void checkSdCardPermission(){
        List<String> deniedPermissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If the permission is still denied, PermissionGen requests it and answers later through
        // requestSuccess or requestFail; otherwise the dialog opens at once.
        if (deniedPermissions.size() > 0) {
            PermissionGen.with(this).addRequestCode(sdcard_permission).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
        }else {
            selectAvatar();
        }
    }

    private void checkCameraPermission(){
        List<String> deniedPermissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.CAMERA);
        if (deniedPermissions.size() > 0) {
            PermissionGen.with(this).addRequestCode(camera_permission).permissions(Manifest.permission.CAMERA).request();
        }else {
            takePhoto();
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result so PermissionGen can call the method annotated with the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = sdcard_permission)
    public void requestSuccess(){
        selectAvatar();
    }

    @PermissionFail(requestCode = sdcard_permission)
    public void requestFail(){
        ToastUtils.getInstance().showInfo(mRecycleView, "请允许获取存储文件的权限，否则选择图片功能将无法使用");
    }

    @PermissionSuccess(requestCode = camera_permission)
    public void cameraRequestSuccess(){
        takePhoto();
    }

    @PermissionFail(requestCode = camera_permission)
    public void cameraRequestFail(){
        ToastUtils.getInstance().showInfo(mRecycleView, "请允许打开相机权限，否则拍照功能无法使用");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound before registration, so any event delivered to getSelectWay finds the
        // views set.
        ButterKnife.bind(this, rootView);
        // Registration is undone in onDestroyView, so select-way events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Pending controller requests are cancelled because their callbacks show toasts on
        // mRecycleView, which unbind has just set to null.
        if(mPublishDynamicController!=null){
            mPublishDynamicController.cancelRequest();
        }
        if(mUploadTokenController!=null){
            mUploadTokenController.cancelRequest();
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_publish_dynamic, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * For the publish item: after checkInput passes, the publish controller is created once with
     * this fragment as its callback. With pictures, publishing runs token, then uploads, then
     * publishDynamic; without pictures, it publishes straight away with no keys.
     */
    @Override @Instrumented public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.menu_publish_dynamic) {
            if (checkInput()) {
                if(mPublishDynamicController == null){
                    mPublishDynamicController = new DynamicPublishController();
                    mPublishDynamicController.setApiCallBack(this);
                }
                if(mDataImages.size()>0){
                    getUpLoadToken();
                }else{
                    // Keys of an earlier attempt whose pictures are gone are not published.
                    mDataImageKeys = new ArrayList<>();
                    publishDynamic();
                }
            }
        }
        // Every item, the publish item included, also goes to the superclass, whose result is
        // returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    /**
     *  获取七牛云token
     */
    private void getUpLoadToken(){
        // Created once; its answers arrive in getToken.
        if(mUploadTokenController == null){
            mUploadTokenController = new GetQiNiuUploadTokenController();
            mUploadTokenController.setApiCallBack(getToken);
        }
        mUploadTokenController.loadData();
    }
    /**
     * Starts uploads only when a non-empty token arrives. A response with neither token nor error
     * message, or an empty token, ends silently, with no dialog shown yet.
     */
    private ApiCallBack<GetQiNiuUploadToken> getToken = new ApiCallBack<GetQiNiuUploadToken>() {
        @Override public void onSuccess(GetQiNiuUploadToken response) {
            if(response!=null){
                    if(response.getQiNiuUploadTokenResponse!=null){
                        if(StringUtils.notEmpty(response.getQiNiuUploadTokenResponse.uploadToken)){
                            uploadLoadFile(response.getQiNiuUploadTokenResponse.uploadToken);
                        }
                    }else if(response.errorResponse!=null){
                        if(StringUtils.notEmpty(response.errorResponse.subMsg)){
                            ToastUtils.getInstance().showInfo(mRecycleView, response.errorResponse.subMsg);
                        }
                    }
            }else{
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override public void onFail(String message) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    private boolean checkInput() {
        // Rejects the post only when both the text and the picture list are empty; either one
        // alone is enough.
        if (StringUtils.isEmpty(mEtInputContent.getText().toString()) && mDataImages.size() == 0) {
            ToastUtils.getInstance().showInfo(mRecycleView, "图片或内容至少得填一个吧~");
            mEtInputContent.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Receives FileSelectWayParam events from the default bus; any way other than "take_photo"
     * opens the gallery.
     */
    @Subscriber
    private void getSelectWay(FileSelectWayParam param){
        if("take_photo".equals(param.way)){
            checkCameraPermission();
        }else{
            selectFile();
        }
    }


    /**调用相机拍照**/
    private void takePhoto() {
        //声明保存照片的地址
        mPicturePath = FileUtils.getFilePath(mSharedPreferencesHelper.getInt("token"));
        //激活相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        //根据路径创建文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPicturePath)));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // Request code 0 marks camera results in onActivityResult; the gallery uses 1.
        startActivityForResult(intent, 0);
    }

    /**调用相册加载选择照片**/
    private void selectFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked image comes back as a content URI in the result intent's data.
        startActivityForResult(intent, 1);
    }

    //startActivityForResult()需要override这个接口
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results add nothing. Both branches append at the end of the adapter
        // and of mDataImages, so a new picture gets the same position in each.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            mAdapter.addItem(mPicturePath,mAdapter.getItemCount());
            mDataImages.add(mPicturePath);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The gallery URI is turned into a file path so uploads and Glide can load it like a
            // camera photo.
            mPicturePath = ImageUtils.getPath(getActivity(), data.getData());
            mAdapter.addItem(mPicturePath,mAdapter.getItemCount());
            mDataImages.add(mPicturePath);
        }
    }


    @Override public void onSuccess(DynamicPublish response) {
        // The progress dialog shown by publishDynamic is closed first, whatever the response
        // holds.
        CustomProgressDialog.dismissProgressDialog();
        if(response!=null){
            if(response.dynamicPublishResponse!=null){
                // A successful response without a dynamic shows nothing and leaves the screen
                // open.
                if(response.dynamicPublishResponse.dynamic!=null){
                    DynamicPublishSuccessParam param = new DynamicPublishSuccessParam();
                    param.dynamic = response.dynamicPublishResponse.dynamic;
                    // Listeners elsewhere receive the new dynamic before the host activity closes.
                    EventBus.getDefault().post(param);
                    if(getActivity()!=null){
                        getActivity().finish();
                    }
                }
            }else if(response.errorResponse!=null){
                if(StringUtils.notEmpty(response.errorResponse.subMsg)){
                    ToastUtils.getInstance().showInfo(mRecycleView, response.errorResponse.subMsg);
                }
            }
        }else{
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    /**
     * A network failure closes the dialog and keeps the screen, so the user can press publish
     * again.
     */
    @Override public void onFail(String message) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    /**
     * 发布动态前上传文件
     * @param uploadToken
     */
    private void uploadLoadFile(String uploadToken){
        // The dialog stays up until the last upload succeeds or any upload fails.
        CustomProgressDialog.showProgressDialog(getActivity(), R.string.uploading_file);
        // The manager is created once and reused on later attempts.
        if(mUploadManager==null) mUploadManager = new UploadManager(CustomApplication.getUploadConfiguration());
        // No custom parameters, default MIME type, no CRC check and no cancellation signal; the
        // progress handler ignores progress.
        UploadOptions opt = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {
                        //上传进度代码
                    }
                }, null);
        // Each attempt starts with one empty slot per picture, so keys of an earlier attempt are
        // neither counted nor published.
        final ArrayList<String> keys = mDataImageKeys = new ArrayList<>(Collections.<String>nCopies(mDataImages.size(), null));
        // All uploads start at once and may finish in any order. Each callback captures index, so
        // a key lands at its picture's slot. Example with three pictures finishing as 2, 0, 1:
        // [null, null, k2], then [k0, null, k2], then [k0, k1, k2], and publishing starts once, on
        // the third callback.
        for(int i = 0; i<mDataImages.size(); i++){
            final int index = i;
            // Each picture gets its own name from FileUtils, which is used as its storage key.
            String pictureName = FileUtils.getFileName(mSharedPreferencesHelper.getInt("token"));
            mUploadManager.put(new File(mDataImages.get(i)), pictureName, uploadToken,
                    new UpCompletionHandler() {
                        //异步上传需要的代码
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if(info.isOK()){
                                try {
                                    // A response without "key" ends up in the catch below, and its
                                    // slot then stays empty.
                                    mImageKey = response.getString("key");
                                    keys.set(index, mImageKey);
                                    // Publishing starts only when every slot of the latest attempt
                                    // holds a key, that is, after its last upload succeeds.
                                    if(keys == mDataImageKeys && !keys.contains(null)){
                                        CustomProgressDialog.dismissProgressDialog();
                                        publishDynamic();
                                    }
                                } catch (JSONException e) {
                                    // As with a failed upload, the slot stays empty, so this
                                    // attempt never publishes; pressing publish again starts a
                                    // fresh attempt with new uploads.
                                    e.printStackTrace();
                                    AsyncRun.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.getInstance().showInfo(mRecycleView,R.string.upload_failed_try_again);
                                        }
                                    });
                                    CustomProgressDialog.dismissProgressDialog();
                                }
                            }else{
                                // The other uploads keep running, but this slot stays empty, so
                                // the attempt cannot reach publishDynamic.
                                CustomProgressDialog.dismissProgressDialog();
                                AsyncRun.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.getInstance().showInfo(mRecycleView,R.string.upload_failed_try_again);
                                    }
                                });
                            }
                        }
                    }, opt);
        }
    }

    private OnItemTouchCallbackListener itemTouchListener = new OnItemTouchCallbackListener() {
        @Override public boolean onMove(int srcPosition, int targetPosition) {
            // Positions outside mDataImages are refused and return false.
            if (srcPosition < mDataImages.size() && targetPosition < mDataImages.size()) {
                // 更换数据源中的数据Item的位置
                if (srcPosition < targetPosition) {
                    for (int i = srcPosition; i < targetPosition; i++) {
                        Collections.swap(mDataImages, i, i + 1);
                        Collections.swap(mAdapter.mDataList, i, i + 1);
                    }
                } else {
                    for (int i = srcPosition; i > targetPosition; i--) {
                        Collections.swap(mDataImages, i, i - 1);
                        Collections.swap(mAdapter.mDataList, i, i - 1);
                    }
                }
                // 更新UI中的Item的位置，主要是给用户看到交互效果
                mAdapter.notifyItemMoved(srcPosition, targetPosition);
                return true;
            }
            // 返回true表示处理了并更新了UI，返回false意味着没有处理
            return false;
        }
        // Swiping is disabled in setUpViewComponent, so this is never needed.
        @Override public void onSwiped(int adapterPosition) {
        }
    };

    /**
     * 发布动态
     */
    private void publishDynamic(){
        // The dialog stays open until onSuccess or onFail closes it. When called after uploads,
        // mPublishDynamicController was already created in onOptionsItemSelected.
        CustomProgressDialog.showProgressDialog(getActivity(), "正在发布动态...");
        if(mPublishDynamicController!=null){
            try {
                // The text is URL-encoded as UTF-8; every Java platform supports UTF-8, so the
                // catch below is not reached in practice.
                final String content = URLEncoder.encode(mEtInputContent.getText().toString(), "UTF-8");
                // One slot per picture, so the materials keep the pictures' order.
                final ArrayList<MaterialJson> materialJson = new ArrayList<>(Collections.<MaterialJson>nCopies(mDataImageKeys.size(), null));
                if(mDataImageKeys.size()>0){
                    for(int i = 0; i<mDataImageKeys.size(); i++){
                        final int index = i;
                        final MaterialJson json = new MaterialJson();
                        // Key i is paired with the picture at position i of mDataImages, so both
                        // lists must keep the same order between upload and publish.
                        json.url = mDataImageKeys.get(i);
                        //使用Glide获取图片宽度和高度
                        json.materialType = PICTURE;
                        // Glide decodes each picture asynchronously; its width and height are read
                        // in onResourceReady.
                        Glide.with(getActivity()).load(mDataImages.get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                json.picWidth = resource.getWidth();
                                json.picHeight = resource.getHeight();
                                materialJson.set(index, json);
                                // 所有图片的尺寸都取到后再提交
                                if(!materialJson.contains(null)){
                                    mPublishDynamicController.setParams(content,new Gson().toJson(materialJson));
                                }
                            }
                        });
                    }
                }else{
                    // Without pictures, only the text is sent and the materials are null.
                    mPublishDynamicController.setParams(content,null);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
