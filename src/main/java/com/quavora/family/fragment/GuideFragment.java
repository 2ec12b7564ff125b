/*
 * Shows a four-image onboarding pager only on the first launch and otherwise goes straight to
 * SplashActivity. A stored preference flag decides which, and it is set to false as soon as the
 * guide is shown. The enter button appears only on the last page. Tapping it starts SplashActivity
 * and finishes the host activity half a second later.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.GuideAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.ui.SplashActivity;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomViewPager;

import java.util.ArrayList;

/**
 * 新手引导页
 */
public class GuideFragment extends BaseAbsFragment {

    @Bind(R.id.cvp)
    CustomViewPager mCvp;
    @Bind(R.id.btn_into)
    Button mBtnInto;
    /**
     * initData fills this list with one full-size ImageView per entry of mIvIds, in the same
     * order.
     */
    private ArrayList<ImageView> mDataImageView= new ArrayList<>();

    /**
     * The page count and the last-page check both come from this array's length, which is 4, so
     * the last page index is 3.
     */
    private Integer[] mIvIds = {R.mipmap.ic_guide0, R.mipmap.ic_guide1, R.mipmap.ic_guide2, R.mipmap.ic_guide3};
    private GuideAdapter mAdapter;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_guide;
    }
    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();

    }

    private void setUpViewComponent() {
        // A missing key defaults to true, so a fresh install sees the guide. The flag is written
        // as false before the guide is built, so leaving partway through still skips it next time.
        boolean isFirstInApp = mSharedPreferencesHelper.getBoolean("is_first_install_app-1", true);
        if (isFirstInApp) {
            mSharedPreferencesHelper.putBoolean("is_first_install_app-1", false);
            initData();
            mAdapter = new GuideAdapter();
            mAdapter.setData(mDataImageView);
            mCvp.setAdapter(mAdapter);
            mCvp.setScrollable(true);
            mCvp.setCurrentItem(0);
            mCvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With four images, only position 3 shows the button, and moving back to pages
                    // 0 to 2 hides it again.
                    if (position == mIvIds.length - 1) {
                        ViewUtils.setViewsVisible(true, mBtnInto);
                    } else {
                        ViewUtils.setViewsGone(true, mBtnInto);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // On later launches the fragment moves on and closes the host activity; the null check
            // covers a fragment that is already detached.
            Utils.getInstance().startNewActivity(SplashActivity.class);
            if (getActivity() != null)getActivity().finish();
        }
    }

    private void initData() {
        for (int i = 0; i < mIvIds.length; i++) {
            // Each call appends to the list instead of replacing it.
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(mIvIds[i]);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mDataImageView.add(imageView);
        }
    }


    @OnClick(R.id.btn_into)
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_into:
                Utils.getInstance().startNewActivity(SplashActivity.class);
                // The finish is posted on the pager 500 ms later and is skipped if the fragment
                // has lost its activity by then.
                mCvp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) getActivity().finish();
                    }
                }, 500);
                break;
        }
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
}
