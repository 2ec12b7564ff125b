/*
 * Main screen after login: a tabbed pager of fragments, a bottom bar whose tab rows switch pages,
 * and a toolbar with a centre title, a city label and a search bar. onCreate reads stored
 * preferences to decide whether the learning tab exists, builds the pager, logs into the chat
 * service and registers for EventBus events, connection events and network broadcasts; onDestroy
 * undoes those registrations. mHashOpenCourse is read once and fixes both the fragment list and
 * the index mapping that updateBottomViews uses. mPerType records whether a storage-permission
 * result should open city selection (0) or run the version check (1), so it must be set before
 * checkSdCardPermission is called. Chat disconnection with code 206 clears the stored session and
 * returns to the loading screen.
 */
package com.quavora.family.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.quavora.family.R;
import com.quavora.family.adapter.HomeViewPagerAdapter;
import com.quavora.family.app.AppUpdateManager;
import com.quavora.family.app.CustomApplication;
import com.quavora.family.bean.CCourseOpenStatusGet;
import com.quavora.family.controller.CCourseOpenStatusGetController;
import com.quavora.family.fragment.ContactListFragment;
import com.quavora.family.fragment.ExtracurricularLearnFragment;
import com.quavora.family.fragment.HomeMessageFragment;
import com.quavora.family.fragment.MineFragment;
import com.quavora.family.fragment.SchoolCircleFragment;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.ChangeChildParam;
import com.quavora.family.param.LoginOutParam;
import com.quavora.family.param.ModifyPasswdParam;
import com.quavora.family.param.OpenCourseParam;
import com.quavora.family.param.SelectLoactionCityParam;
import com.quavora.family.util.AppVersionHelper;
import com.quavora.family.util.LogUtils;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.SharedPreferencesUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomViewPager;
import com.quavora.family.view.HappyYearWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主界面
 */
public class HomeActivity extends AppCompatActivity implements ApiCallBack<CCourseOpenStatusGet>{

    /**
     * Fragments in page order: message, contact, school circle, the learning page only when
     * open_course is set, then mine. With course access that is five pages; without it, four.
     */
    private ArrayList<Fragment> mFragList = new ArrayList<>();
    private ActionBar mActionBar;
    private HomeViewPagerAdapter mHomeViewPagerAdapter;
    private long mBackPressedTime;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Selects what follows a granted storage permission: 0 opens city selection and 1 runs the
     * version check. Any other value does nothing.
     */
    private int mPerType = 1;
    private static final int location_permission = 100;
    private static final int sdcard_permission = 98;
    /**
     * One Bundle is reused for activity starts and cleared before each use, so extras from an
     * earlier start never leak into the next one.
     */
    private Bundle mBundle;
    private String hxUserName, hxPassword; // 环信用户名和密码
    private HappyYearWindow mHappyYearWindow;
    @Bind(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.view_pager)
    CustomViewPager mViewPager;
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.rl_message)
    RelativeLayout mRlMessage;
    @Bind(R.id.iv_contact)
    ImageView mIvContact;
    @Bind(R.id.tv_contact)
    TextView mTvContact;
    @Bind(R.id.rl_contact)
    RelativeLayout mRlContact;
    @Bind(R.id.iv_school)
    ImageView mIvSchool;
    @Bind(R.id.tv_school)
    TextView mTvSchool;
    @Bind(R.id.rl_school)
    RelativeLayout mRlSchool;
    @Bind(R.id.iv_mine)
    ImageView mIvMine;
    @Bind(R.id.tv_mine)
    TextView mTvMine;
    @Bind(R.id.rl_mine)
    RelativeLayout mRlMine;
    @Bind(R.id.root_view)
    LinearLayout mRootView;
    @Bind(R.id.iv_version_info)
    ImageView mIvVersionInfo;
    @Bind(R.id.iv_child_pic)
    CircleImageView mIvChildPic;
    @Bind(R.id.iv_learn)
    ImageView mIvLearn;
    @Bind(R.id.tv_learn)
    TextView mTvLearn;
    @Bind(R.id.rl_learn)
    RelativeLayout mRlLearn;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_kemu)
    TextView mTvKemu;
    @Bind(R.id.rl_search)
    RelativeLayout mRlSearch;
    private SharedPreferencesUtils mSharedPreferencesHelper;
    private CCourseOpenStatusGetController mStatusController;
    /**
     * Set once in onCreate from the stored "open_course" flag. It is not updated later in this
     * class, so the tab layout stays fixed for the life of the activity.
     */
    private boolean mHashOpenCourse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before anything below reads a bound view field, such as mRlLearn,
        // mToolbar or mViewPager.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mSharedPreferencesHelper = SharedPreferencesUtils.getInstance();

        // This must be read before setUpViewComponent runs, because initFragment uses the flag to
        // decide whether the learning fragment is added.
        mHashOpenCourse = mSharedPreferencesHelper.getBoolean("open_course");

        if (mHashOpenCourse) {
            //开通了
            ViewUtils.setViewsVisible(true, mRlLearn);
        } else {
            // Without course access the learning tab is hidden. The status controller is then
            // asked about the course, and the callback is registered before setParams() so the
            // result can reach onSuccess or onFail below.
            ViewUtils.setViewsGone(true, mRlLearn);
            if (mStatusController == null) {
                mStatusController = new CCourseOpenStatusGetController();
            }
            mStatusController.setApiCallBack(this);
            mStatusController.setParams();
        }

        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        // The toolbar's own title is hidden; the visible title is mTvCenterTitle, which onClick
        // updates.
        mActionBar.setDisplayShowTitleEnabled(false);
        setUpViewComponent();

        // Login runs only if a chat username is stored. The network receiver registered next calls
        // it again each time a connection comes up.
        loginHxAccount();
        registerHxListener();

        IntentFilter intentFilter = new IntentFilter(ACTION);
        // 注册广播
        registerReceiver(networkBroadcastReceiver, intentFilter);

        // 1 makes the storage-permission path end in checkVersion. A later tap on the city label
        // switches the value to 0.
        mPerType = 1; // 设置为检查版本权限
        checkSdCardPermission();
        // The popup is posted to a bound view with a 500 ms delay, so it is shown after onCreate
        // returns rather than while the screen is still being set up.
        mIvChildPic.postDelayed(new Runnable() {
            @Override
            public void run() {
                showHappYear();
            }
        }, 500L);
    }

    /**
     * 首次进入时显示新年弹窗
     */
    private void showHappYear() {
        // The flag defaults to true, so the popup appears on the first run only. It is cleared
        // right after showing and never shown again unless the preference is reset.
        boolean isFirst = mSharedPreferencesHelper.getBoolean("is_first_year", true);
        if (isFirst) {
            if (mHappyYearWindow == null) {
                mHappyYearWindow = new HappyYearWindow(this);
            }
            mHappyYearWindow.showPopWindow(mRootView);
            mSharedPreferencesHelper.putBoolean("is_first_year", false);
        }
    }

    private EMConnectionListener mConnectionListener;

    /**
     * The listener is kept in a field so onDestroy can remove the same instance from EMClient.
     */
    private void registerHxListener() {
        mConnectionListener = new MyConnectionListener();
        EMClient.getInstance().addConnectionListener(mConnectionListener);
    }

    @Override
    public void onSuccess(CCourseOpenStatusGet cCourseOpenStatusGet) {
        // Each level is null-checked because the response object or its nested response may be
        // missing. A protocol screen opens only when needRequestOpen is true; every other case
        // does nothing.
        if (cCourseOpenStatusGet != null) {
            if (cCourseOpenStatusGet.cCourseOpenStatusGetResponse!=null) {
                if (cCourseOpenStatusGet.cCourseOpenStatusGetResponse.needRequestOpen) {
                    //是否需要开通
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    // The extras passed to ProtocolActivity are the keys "data" (page title),
                    // "rul" (page address) and "has_account"; the names must match what that
                    // activity reads.
                    mBundle.putString("data", "课程服务协议");
                    mBundle.putString("rul", "http://portal.example/agree/course_agreement.jsp");
                    mBundle.putBoolean("has_account", true);
                    Utils.getInstance().startNewActivity(ProtocolActivity.class, mBundle);
                }
            }
        }
    }

    @Override
    public void onFail(String error) {

    }

    /**
     * 账号在别处登录，提示后退出
     */
    private void exit() {
        // The dialog has only one button. Its handler clears the stored session, opens
        // LoadingActivity and finishes this screen.
        AlertDialog alertDialog = new AlertDialog.Builder(this).
                setTitle(R.string.exit)
                .setMessage(R.string.other_login).
                        setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                clearSpData();
                                dialog.dismiss();
                                Utils.getInstance().startNewActivity(LoadingActivity.class);
                                finish();
                            }
                        }).create();
        // Touching outside the dialog will not dismiss it, so leaving it requires the button.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Resets stored user, child and notification values to empty strings or 0. Keys such as
     * "open_course", "city_select" and "is_first_year" are not touched, so they survive the
     * logout.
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
        mSharedPreferencesHelper.putInt("notifyCount", 0);
        mSharedPreferencesHelper.putInt("newDemandCount", 0);
        mSharedPreferencesHelper.putString("notifyContent", "");
        mSharedPreferencesHelper.putString("newDemandContent", "");
        mSharedPreferencesHelper.putInt("studentId", 0);
        mSharedPreferencesHelper.putInt("classId", 0);
        mSharedPreferencesHelper.putInt("schoolId", 0);
        mSharedPreferencesHelper.putString("studentImage", "");

        mSharedPreferencesHelper.putString("studentName", "");
        mSharedPreferencesHelper.putString("className", "");
    }

    private void setUpViewComponent() {
        initFragment();
    }

    private void initFragment() {
        // The avatar is loaded only when a stored image name exists; otherwise the view keeps the
        // image from its layout.
        String studentImage = mSharedPreferencesHelper.getString("studentImage");
        if (StringUtils.notEmpty(studentImage)) {
            Glide.with(this).load(MaterialUrlUtil.getImageUrl240(studentImage))
                    .into(mIvChildPic);
        }
        ViewUtils.setViewsVisible(true, mIvChildPic, mIvVersionInfo);
        // The add order defines page indexes. For example, with course access, learning is index 3
        // and mine is index 4; without it, mine is index 3. updateBottomViews and onClick depend
        // on this order.
        mFragList.add(HomeMessageFragment.newInstance());
        mFragList.add(ContactListFragment.newInstance());
        mFragList.add(SchoolCircleFragment.newInstance());
        if (mHashOpenCourse) {
            //开通了
            mFragList.add(ExtracurricularLearnFragment.newInstance());
        }
        mFragList.add(MineFragment.newInstance());
        mHomeViewPagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), mFragList);
        // The limit is set to the page count minus one (five pages gives 4, four pages gives 3),
        // so every fragment stays alive while switching tabs.
        if (mHashOpenCourse) {
            mViewPager.setOffscreenPageLimit(4);
        } else {
            mViewPager.setOffscreenPageLimit(3);
        }
        mViewPager.setAdapter(mHomeViewPagerAdapter);
        // Swiping is turned off, so pages change only through the bottom bar's setCurrentItem
        // calls.
        mViewPager.setScrollable(false);//设置不能滑动
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The toolbar height is published to the application object on every scroll
                // callback. By then the toolbar has been laid out, so its height is non-zero.
                CustomApplication.getCustomApplicationContext()
                        .setToolBarHeight(mToolbar.getHeight());
            }

            @Override
            public void onPageSelected(int position) {
                // The bottom bar's highlight is driven from page changes. onClick only sets the
                // page and the centre title.
                updateBottomViews(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 登录环信账号
     */
    private void loginHxAccount() {
        if (!StringUtils.isEmpty(
                mSharedPreferencesHelper.getString("hxUserName"))) {
            hxUserName
                    = mSharedPreferencesHelper.getString("hxUserName");
            hxPassword
                    = mSharedPreferencesHelper.getString("hxPassword");
            // Credentials are read from preferences each time, so a repeated call after
            // reconnection uses the currently stored account. Errors are only logged; there is no
            // retry here.
            EMClient.getInstance().login(hxUserName, hxPassword, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // After a successful login, groups and conversations are loaded so the chat
                    // fragments can show them.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.e("main", "登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.e("main", "登录聊天服务器失败！");
                }
            });
        }
    }

    private void updateBottomViews(int position) {
        // The version icon and child avatar appear only on the first page, index 0.
        if (position == 0) {
            ViewUtils.setViewsVisible(true, mIvVersionInfo, mIvChildPic);
        } else {
            ViewUtils.setViewsGone(true, mIvVersionInfo, mIvChildPic);
        }
        // On the learning page (index 3 only when it is shown) the centre title is swapped for
        // the search bar.
        if (position==3 && mHashOpenCourse) {
            ViewUtils.setViewsGone(true, mTvCenterTitle);
            ViewUtils.setViewsVisible(true, mRlSearch);
        } else {
            ViewUtils.setViewsVisible(true, mTvCenterTitle);
            ViewUtils.setViewsGone(true, mRlSearch);
        }
        // Each tab label gets the main colour when its index is selected and grey otherwise, so
        // exactly one label is highlighted.
        mTvMessage.setTextColor(position == 0 ? getResources().getColor(R.color.app_main_color) :
                getResources().getColor(R.color.grey_text_color));
        mTvContact.setTextColor(position == 1 ? getResources().getColor(R.color.app_main_color) :
                getResources().getColor(R.color.grey_text_color));
        mTvSchool.setTextColor(position == 2 ? getResources().getColor(R.color.app_main_color) :
                getResources().getColor(R.color.grey_text_color));
        // The learning and mine tabs take different indexes depending on mHashOpenCourse. For
        // example, on position 3 without course access, mine is highlighted, while with course
        // access learning is.
        if (mHashOpenCourse) {
            mTvLearn.setTextColor(position == 3 ? getResources().getColor(R.color.app_main_color) :
                    getResources().getColor(R.color.grey_text_color));
            mTvMine.setTextColor(position == 4 ? getResources().getColor(R.color.app_main_color) :
                    getResources().getColor(R.color.grey_text_color));
            mIvLearn.setImageResource(position == 3 ? R.mipmap.ic_learn_pressed : R.mipmap.ic_learn_normal);
            mIvMine.setImageResource(position == 4 ? R.mipmap.ic_mine_pressed : R.mipmap.ic_mine_normal);
        } else {
            mTvMine.setTextColor(position == 3 ? getResources().getColor(R.color.app_main_color) :
                    getResources().getColor(R.color.grey_text_color));
            mIvMine.setImageResource(position == 3 ? R.mipmap.ic_mine_pressed : R.mipmap.ic_mine_normal);
        }
        // The first three tabs have fixed indexes 0 to 2 in both layouts, so their icons need no
        // branch.
        mIvMessage.setImageResource(position == 0 ? R.mipmap.ic_message_pressed : R.mipmap.ic_message_normal);
        mIvContact.setImageResource(position == 1 ? R.mipmap.ic_contact_pressed : R.mipmap.ic_contact_normal);
        mIvSchool.setImageResource(position == 2 ? R.mipmap.ic_school_pressed : R.mipmap.ic_school_normal);
    }

    @OnClick({R.id.rl_message, R.id.rl_contact, R.id.rl_school, R.id.rl_mine, R.id.iv_version_info
            , R.id.iv_child_pic, R.id.rl_learn, R.id.tv_city, R.id.tv_search})
    @Instrumented
    void onClick(View view) {
        // VdsAgent.onClick is called first so the analytics library records the click before it is
        // handled.
        VdsAgent.onClick(this, view);
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.iv_version_info: // 版本更新
                Utils.getInstance().startNewActivity(VersionInfoActivity.class);
                break;
            case R.id.iv_child_pic://孩子头像
                mBundle.putBoolean("is_from_mine", true);
                 Utils.getInstance().startNewActivity(MyChildrenActivity.class, mBundle);
                break;
            case R.id.tv_city://城市列表
                // The type is set before the permission check, because that check may finish later
                // in sdRequestSuccess, which reads mPerType.
                mPerType = 0;
                checkSdCardPermission();
                break;
            case R.id.tv_search://搜索
                Utils.getInstance().startNewActivity(LearnSearchActivity.class);
                break;
            case R.id.rl_message://消息
                // smoothScroll is false, so the page switches without animation. onPageSelected
                // then restyles the bottom bar.
                mViewPager.setCurrentItem(0, false);
                mTvCenterTitle.setText("消息");
                break;
            case R.id.rl_contact://联系人
                mViewPager.setCurrentItem(1, false);
                mTvCenterTitle.setText("联系人");
                break;
            case R.id.rl_school://校园圈
                mViewPager.setCurrentItem(2, false);
                mTvCenterTitle.setText("校园圈");
                break;
            case R.id.rl_learn://课外学习
                mViewPager.setCurrentItem(3, false);
                mTvCenterTitle.setText("课外学习");
                break;
            case R.id.rl_mine://我的
                mViewPager.setCurrentItem(4, false);
                mTvCenterTitle.setText("我的");
                break;
            default:
                break;
        }
    }

    /**
     * If storage permission is already granted, the action for mPerType runs at once. Otherwise
     * PermissionGen requests it, and the result arrives in sdRequestSuccess or sdRequestFail
     * through onRequestPermissionsResult.
     */
    private void checkSdCardPermission() {
        List<String> deniedPermissions
                = Utils.findDeniedPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (deniedPermissions.size() > 0) {
            PermissionGen.with(this)
                    .addRequestCode(sdcard_permission)
                    .permissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        } else {
            //已有权限,直接执行
            if (mPerType == 0) {
                selectCity();
            } else if (mPerType == 1) {
                checkVersion();
            }
        }
    }

    /**
     * PermissionGen calls this method when the grant result comes back for request code 98. It
     * repeats the same branch on mPerType as the granted path above.
     */
    @PermissionSuccess(requestCode = sdcard_permission)
    public void sdRequestSuccess() {
        if (mPerType == 0) {
            selectCity();
        } else if (mPerType == 1) {
            checkVersion();
        }
    }

    /**
     * On denial, a message explaining which feature needs the permission is shown, chosen by
     * mPerType. Nothing else happens.
     */
    @PermissionFail(requestCode = sdcard_permission)
    public void sdRequestFail() {
        if (mPerType == 0) {
            ToastUtils.getInstance().showInfo(mIvChildPic,
                    "请允许获取存储文件的权限，否则城市列表将无法加载");
        } else if (mPerType == 1) {
            ToastUtils.getInstance().showInfo(mIvChildPic,
                    "请允许获取存储文件的权限，否则选择更新功能将无法使用");
        }

    }

    private void checkVersion() {
        // The current version code is stored as the last logged-in version before the update check
        // starts.
        double currentVersionCode = AppVersionHelper.getAppVersionCode(this);
        mSharedPreferencesHelper.putDouble("last_login_version_code", currentVersionCode);
        mSharedPreferencesHelper.getDouble("version_code");
        getAppNewVersion();
    }

    private void getAppNewVersion() {
        // The AppUpdateManager is created once and reused, so repeated checks share one instance.
        if (mAppUpdateManager == null) {
            mAppUpdateManager = new AppUpdateManager(this);
        }
        mAppUpdateManager.getAppUpdateInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results are handed to PermissionGen, which dispatches them to the @PermissionSuccess or
        // @PermissionFail methods with a matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 选择城市列表
     */
    private void selectCity() {
        Utils.getInstance().startNewActivity(SelectCity2Activity.class);
    }

    @Subscriber
    void changeChild(ChangeChildParam param) {
        // When a ChangeChildParam event arrives, the avatar is reloaded from the stored
        // "studentImage" key. The event's own fields are not read.
        String studentImage = mSharedPreferencesHelper.getString("studentImage");
        if (StringUtils.notEmpty(studentImage)) {
            Glide.with(this).load(MaterialUrlUtil.getImageUrl240(studentImage))
                    .into(mIvChildPic);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These undo the registrations from onCreate: EventBus, the chat connection listener and
        // the network receiver.
        EventBus.getDefault().unregister(this);
        if (mConnectionListener != null) {
            EMClient.getInstance().removeConnectionListener(mConnectionListener);
        }
        if (networkBroadcastReceiver != null) {
            unregisterReceiver(networkBroadcastReceiver);
        }
    }

    @Subscriber
    void modifyPswd(ModifyPasswdParam param) {
        //修改密码
        finish();
    }

    @Subscriber
    void loginOut(LoginOutParam param) {
        //退出登录
        finish();
    }

    @Override
    public void onBackPressed() {
        // 两秒内连续按两次返回键退出
        if (mBackPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            ToastUtils.getInstance().showInfo(mViewPager, R.string.double_click_exit);
        }
        // The time is updated on every press, so a press after the window has passed starts a new
        // 2-second window.
        mBackPressedTime = System.currentTimeMillis();
    }

    @Subscriber
    void selectCity(SelectLoactionCityParam param) {
        // An empty city name is ignored, leaving the label and the stored "city_select" value
        // unchanged.
        if (StringUtils.notEmpty(param.city)) {
            mTvCity.setText(param.city);
            mSharedPreferencesHelper.putString("city_select", param.city);
        }
    }

    @Subscriber
    void openCourse(OpenCourseParam param) {
        //开通课外学习服务
        finish();
    }

    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(final int error) {
            // Handling is moved to the UI thread because exit() builds and shows a dialog.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Code 207 is ignored. Code 206 shows the exit dialog. Any other code reaches
                    // the network check, whose branch is empty, so it has no effect.
                    if (error != 207) {
                        if (error == 206) {
                            LogUtils.e("hyq", "账号在别处登录");
                            exit();//环信账号异地登录
                            return; // 账号在别处登录
                        }
                        if (NetUtils.hasNetwork(HomeActivity.this)) {

                        }
                    }
                }
            });
        }
    }

    /**
     * 网络变化
     */
    private BroadcastReceiver networkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked so that only connectivity-change broadcasts are handled.
            if (ACTION.equals(intent.getAction())) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); //得到系统网络服务
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo gprsInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Either network entry can be null, so a missing entry is treated as not connected
                // instead of being dereferenced.
                NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
                NetworkInfo.State gprs = gprsInfo != null ? gprsInfo.getState() : null;
                // When Wi-Fi or mobile data is connected, the chat login is retried. This may call
                // login again even if the client is already logged in.
                if ((wifi != null && NetworkInfo.State.CONNECTED == wifi)
                        || (gprs != null && NetworkInfo.State.CONNECTED == gprs)) {
                    loginHxAccount();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 5000);
                }
            }
        }
    };

    /**
     * This constant is used both for the IntentFilter in onCreate and for the action check in the
     * receiver, so the two always match.
     */
    private static final String ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
}
