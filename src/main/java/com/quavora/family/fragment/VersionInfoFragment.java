/*
 * Shows the installed version, checks the server for a newer one, and offers rows for feedback,
 * the user agreement and updating. On activity creation it displays the version name and starts a
 * VersionGetController request; onSuccess then switches between the has-new and already-new
 * labels. Tapping the update row first makes sure storage write permission is held, requesting it
 * when denied. PermissionGen routes the answer to requestSuccess or requestFail by request code.
 * With permission held, checkVersion records the current version code and asks AppUpdateManager
 * for update info.
 */
package com.quavora.family.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.app.AppUpdateManager;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.Version;
import com.quavora.family.bean.VersionGet;
import com.quavora.family.controller.VersionGetController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.ui.FeedBackActivity;
import com.quavora.family.ui.ProtocolActivity;
import com.quavora.family.util.AppVersionHelper;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 更新版本，用户协议，反馈意见
 */
public class VersionInfoFragment extends BaseAbsFragment implements ApiCallBack<VersionGet> {
    @Bind(R.id.tv_version_name)
    TextView mTvVersionName;
    @Bind(R.id.ll_update_version)
    LinearLayout mLlUpdateVersion;
    @Bind(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @Bind(R.id.ll_user_xieyi)
    LinearLayout mLlUserXieyi;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_also_new)
    TextView mTvAlsoNew;
    @Bind(R.id.tv_has_new)
    TextView mTvHasNew;

    private AppUpdateManager mAppUpdateManager;
    /**
     * Created on first use and kept. Its callback and params are set again on each check.
     */
    private VersionGetController versionGetController;
    /**
     * Ties the permission request to the two annotated callbacks, whose requestCode values must
     * equal this constant.
     */
    private static final int sdcard_permission = 98;

    /**
     * Reused for every click and cleared first, so extras from one click never carry into the next
     * screen.
     */
    private Bundle mBundle;

    public static VersionInfoFragment newInstance() {
        return new VersionInfoFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_version_info;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The label reads "version " followed by the installed version name.
        mTvVersionName.setText("version " + AppVersionHelper.getAppVersionName(getActivity()));
        isHasNewVersion();
    }

    /**
     * 检查版本更新
     */
    private void isHasNewVersion() {
        if (versionGetController == null) {
            versionGetController = new VersionGetController();
        }
        versionGetController.setApiCallBack(this);
        versionGetController.setParam();
        // The callback and params are set before loadData so the response reaches onSuccess.
        versionGetController.loadData();
    }

    /**
     * 记录当前版本号后获取更新信息
     */
    private void checkVersion() {
        double currentVersionCode = AppVersionHelper.getAppVersionCode(getActivity());
        // The installed code is saved under last_login_version_code before the update info is
        // requested.
        mSharedPreferencesHelper.putDouble("last_login_version_code", currentVersionCode);
        mSharedPreferencesHelper.getDouble("version_code");
        getAppNewVersion();
    }

    private void getAppNewVersion() {
        if (mAppUpdateManager == null) {
            mAppUpdateManager = new AppUpdateManager(getActivity());
        }
        mAppUpdateManager.getAppUpdateInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_feedback, R.id.ll_user_xieyi, R.id.ll_update_version})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (mBundle == null)
            mBundle = new Bundle();
        mBundle.clear();
        switch (view.getId()) {
            case R.id.ll_feedback:
                Utils.getInstance().startNewActivity(FeedBackActivity.class);
                break;
            case R.id.ll_user_xieyi:
                // ProtocolActivity receives the agreement address under the key "rul".
                mBundle.putString("rul", "http://api.student.example/agree/user_agreement.jsp");
                Utils.getInstance().startNewActivity(ProtocolActivity.class, mBundle);
                break;
            case R.id.ll_update_version:
                // Updating needs storage write access, so the permission check comes before any
                // update request.
                checkSdCardPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(VersionGet versionGet) {
        if (versionGet != null && versionGet.versionGetResponse != null) {
            Version version = versionGet.versionGetResponse.version;
            double versionCode = AppVersionHelper.getAppVersionCode(getActivity());
            if (version != null && version.ver != null) {
                double getVersionCode = version.ver;
                String versionName = version.versionName;
                // The comparison is numeric on doubles. For example, installed 12 against server
                // 13 shows the has-new label, while an equal or higher installed code shows the
                // already-new label. With a null version or ver, neither label changes.
                if (versionCode < getVersionCode) {
                    ViewUtils.setViewsVisible(true, mTvHasNew);
                    ViewUtils.setViewsGone(true, mTvAlsoNew);
                } else {
                    ViewUtils.setViewsVisible(true, mTvAlsoNew);
                    ViewUtils.setViewsGone(true, mTvHasNew);
                }
            }
        }
    }

    @Override
    public void onFail(String error) {
    }

    private void checkSdCardPermission() {
        List<String> deniedPermissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A non-empty list means the permission is still denied. The system dialog's answer comes
        // back through onRequestPermissionsResult.
        if (deniedPermissions.size() > 0) {
            PermissionGen.with(this)
                    .addRequestCode(sdcard_permission)
                    .permissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request();
        } else {
            checkVersion();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding here is what lets PermissionGen invoke requestSuccess or requestFail for the
        // matching code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = sdcard_permission)
    public void requestSuccess() {
        // This takes the same path as when the permission was already granted.
        checkVersion();

    }

    /**
     * 权限申请失败回调方法，定义为public,且添加注解即可
     *
     * @PermissionFail 注解 处理授权失败后的操作 requestCode处理对应的请求的权限码
     */
    @PermissionFail(requestCode = sdcard_permission)
    public void requestFail() {
        // The message is anchored to mTvAlsoNew and tells the user that updating needs storage
        // permission.
        ToastUtils.getInstance().showInfo(mTvAlsoNew, "请允许获取存储文件的权限，否则选择更新功能将无法使用");
    }
}
