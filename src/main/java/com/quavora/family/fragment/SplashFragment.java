/*
 * Shows a splash layout for 2000 ms, then opens the next screen based on saved login data and
 * closes the host activity. Once the activity is created, setUpViewComponent posts
 * mNavigateRunnable on mRootView. onDestroyView removes that runnable, so navigation does not fire
 * after the view is gone.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.ui.LoadingActivity;
import com.quavora.family.ui.MyChildrenActivity;
import com.quavora.family.ui.PerfectInfoActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

/**
 * 闪屏页面
 */

public class SplashFragment extends BaseAbsFragment {

    @Bind(R.id.root_view)
    LinearLayout mRootView;

    private Bundle mBundle;

    /**
     * Kept so onDestroyView can remove the exact runnable that was posted.
     */
    private Runnable mNavigateRunnable;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_splash;
    }

    //获取当前fragment的实例
    public static SplashFragment newInstance(){
        return new SplashFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent(){

        // 延时后根据登录状态跳转
        mRootView.postDelayed(mNavigateRunnable = new Runnable() {
            @Override
            public void run() {
                // A stored "token" of 0 is treated as logged out and opens LoadingActivity.
                // Otherwise, an empty saved "userHeadImage" opens PerfectInfoActivity, and a
                // non-empty one opens MyChildrenActivity with is_from_mine set to false.
                if (mSharedPreferencesHelper.getInt("token")!= 0){
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    // The bundle is reused, so it is cleared first and only is_from_mine is
                    // passed.
                    mBundle.clear();
                    String headUrl = mSharedPreferencesHelper.getString("userHeadImage");
                    if (StringUtils.isEmpty(headUrl)){
                        Utils.getInstance().startNewActivity(PerfectInfoActivity.class);
                    }else {
                        mBundle.putBoolean("is_from_mine", false);
                        Utils.getInstance().startNewActivity(MyChildrenActivity.class, mBundle);
                    }
                }else {
                    Utils.getInstance().startNewActivity(LoadingActivity.class);
                }
                // getActivity() is null if the fragment has detached, so finish is only called
                // while it is attached.
                if (getActivity() != null){
                    getActivity().finish();
                }
            }
        }, 2000);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(SplashFragment.this,view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        // Must run before unbind, which nulls mRootView; calling removeCallbacks after that would
        // throw a NullPointerException.
        mRootView.removeCallbacks(mNavigateRunnable);
        super.onDestroyView();
        ButterKnife.unbind(SplashFragment.this);
    }
}
