/*
 * Shows the "mine" profile screen: the stored avatar and name, two sections shown or hidden by the
 * "open_course" preference, and rows that each open another screen. onCreateView binds the views
 * and registers for events, onActivityCreated reads the preference and fills the header, and
 * onDestroyView reverses the first step. A ModifyInfoSuccessParam event re-reads the stored avatar
 * and name while the view exists.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.param.ModifyInfoSuccessParam;
import com.quavora.family.ui.CouponListActivity;
import com.quavora.family.ui.MineDynamicActivity;
import com.quavora.family.ui.MyAccountActivity;
import com.quavora.family.ui.MyChildrenActivity;
import com.quavora.family.ui.MyClassesActivity;
import com.quavora.family.ui.MyCollectionActivity;
import com.quavora.family.ui.MyInfoActivity;
import com.quavora.family.ui.OrderListActivity;
import com.quavora.family.ui.SettingsActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能描述：我的页面
 */
public class MineFragment extends BaseAbsFragment {
    /**
     * Created once and cleared at the start of every click, so an extra put for one screen never
     * reaches another.
     */
    private Bundle mBundle;
    @Bind(R.id.ll_my_dynamic)
    LinearLayout mLlMyDynamic;
    @Bind(R.id.ll_my_children)
    LinearLayout mLlMyChildren;
    @Bind(R.id.ll_settings)
    LinearLayout mLlSettings;
    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.ll_info)
    LinearLayout mLlInfo;
    @Bind(R.id.rl_balance)
    RelativeLayout mRlBalance;
    @Bind(R.id.rl_order)
    RelativeLayout mRlOrder;
    @Bind(R.id.rl_youhuiquan)
    RelativeLayout mRlYouhuiquan;
    @Bind(R.id.ll_my_class)
    LinearLayout mLlMyClass;
    @Bind(R.id.ll_my_collection)
    LinearLayout mLlMyCollection;
    @Bind(R.id.rl_my_account)
    RelativeLayout mRlMyAccount;
    @Bind(R.id.ll_account_visiable)
    LinearLayout mLlAccountVisiable;
    /**
     * Together with mLlAccountVisiable, shown or hidden as a pair by mHasOpenCourse.
     */
    @Bind(R.id.ll_course_visiable)
    LinearLayout mLlCourseVisiable;
    
    /**
     * 是否打开当前课程开关：true打开，false关闭
     */
    private boolean mHasOpenCourse = false;

    @Override
    protected int getFragmentResourceId() {
        // Every id in the @Bind fields must be in this layout, since each is looked up as required
        // when binding.
        return R.layout.frag_mine;
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read from preferences on each activity creation, so a changed value is picked up the
        // next time the view is built.
        mHasOpenCourse = mSharedPreferencesHelper.getBoolean("open_course");
        setUpViewComponent();
    }

    /**
     * 加载数据
     */
    private void setUpViewComponent() {
        if(mHasOpenCourse){
            ViewUtils.setViewsVisible(true,mLlAccountVisiable, mLlCourseVisiable);
        }else {
            ViewUtils.setViewsGone(true,mLlAccountVisiable, mLlCourseVisiable);
        }
        // Runs after the visibility switch so the header is filled on every setup, whatever the
        // preference.
        updateInfos();
    }
    
    /**
     * 设置头像，姓名
     */
    private void updateInfos() {
        // With no stored image path, no load is started and the avatar keeps whatever it already
        // shows.
        if (StringUtils.notEmpty(mSharedPreferencesHelper.getString("userHeadImage"))) {
            Glide.with(getActivity())
                    .load(MaterialUrlUtil.getImageUrl240(mSharedPreferencesHelper.getString("userHeadImage")))
                    .into(mIvAvatar);
        }
        if (StringUtils.notEmpty(mSharedPreferencesHelper.getString("userName"))) {
            mTvName.setText(mSharedPreferencesHelper.getString("userName"));
        } else {
            // An empty or missing name falls back to this string resource.
            mTvName.setText(R.string.niming);
        }
    }

    @OnClick({R.id.ll_info, R.id.rl_my_account, R.id.rl_balance, R.id.rl_order, R.id.rl_youhuiquan, R.id.ll_my_dynamic, R.id.ll_my_children, R.id.ll_my_class, R.id.ll_my_collection, R.id.ll_settings})
    @Instrumented
    void onClick(View v) {
        // Reports the click to the VdsAgent hook before any navigation.
        VdsAgent.onClick(this, v);
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        // Cleared even when it was just created, so only the extra put below is sent.
        mBundle.clear();
        switch (v.getId()) {
            case R.id.ll_info:
                //修改个人信息
                Utils.getInstance().startNewActivity(MyInfoActivity.class);
                break;
            case R.id.rl_my_account:
                //我的账户
                Utils.getInstance().startNewActivity(MyAccountActivity.class);
                break;
            // Leads to the same activity as rl_my_account.
            case R.id.rl_balance:
                //余额
                Utils.getInstance().startNewActivity(MyAccountActivity.class);
                break;
            case R.id.rl_order:
                //我的订单
                Utils.getInstance().startNewActivity(OrderListActivity.class);
                break;
            case R.id.rl_youhuiquan:
                //优惠券列表
                Utils.getInstance().startNewActivity(CouponListActivity.class);
                break;
            case R.id.ll_my_dynamic:
                //我的动态
                Utils.getInstance().startNewActivity(MineDynamicActivity.class);
                break;
            case R.id.ll_my_children:
                //我的孩子
                mBundle.putBoolean("is_from_mine", true);
                Utils.getInstance().startNewActivity(MyChildrenActivity.class, mBundle);
                break;
            case R.id.ll_my_class:
                //我的班级
                Utils.getInstance().startNewActivity(MyClassesActivity.class);
                break;
            case R.id.ll_my_collection:
                //我的收藏
                Utils.getInstance().startNewActivity(MyCollectionActivity.class);
                break;
            case R.id.ll_settings:
                //设置页面
                Utils.getInstance().startNewActivity(SettingsActivity.class);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super returns the inflated root, since the lookups search that view.
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so modifyInfo can only run while the
        // bound views exist.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; unregistering right after stops modifyInfo from touching them
        // once they are gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 修改信息成功后刷新头像，昵称
     */
    @Subscriber
    void modifyInfo(ModifyInfoSuccessParam param) {
        // Re-reads both values from preferences, so they must already be saved there when the
        // event is posted.
        updateInfos();
    }
}
