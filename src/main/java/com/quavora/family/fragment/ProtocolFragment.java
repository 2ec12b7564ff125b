package com.quavora.family.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CCourseOpenOrClose;
import com.quavora.family.controller.CCourseOpenOrCloseController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.OpenCourseParam;
import com.quavora.family.ui.HomeActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import org.simple.eventbus.EventBus;

/**
 * 协议页: shows the agreement page named by "rul". With "has_account" (the course agreement) the
 * user agrees, which opens the after-school service, or declines; either way the app goes on to
 * the home screen.
 */
public class ProtocolFragment extends BaseAbsFragment implements ApiCallBack<CCourseOpenOrClose> {

    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.ll_account)
    LinearLayout mLlAccount;
    @Bind(R.id.tv_agree)
    TextView mTvAgree;

    private String mRul;
    private boolean mHasAccount;
    private CCourseOpenOrCloseController mOpenController;

    public static ProtocolFragment newInstance(String rul, boolean hasAccount) {
        ProtocolFragment fragment = new ProtocolFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rul", rul);
        bundle.putBoolean("has_account", hasAccount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_protocol;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRul = getArguments().getString("rul");
            mHasAccount = getArguments().getBoolean("has_account");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.setViewsGone(!mHasAccount, mLlAccount);
        // Links open inside the page, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        if (StringUtils.notEmpty(mRul)) {
            mWebView.loadUrl(getPageUrl(mRul));
        }
    }

    /**
     * The app's server serves the pages: the page's path is taken from the server of the settings,
     * e.g. ".../agree/user_agreement.jsp" becomes "http://127.0.0.1:8060/agree/user_agreement.jsp".
     */
    private String getPageUrl(String rul) {
        return Uri.parse(getString(R.string.api_base_url)).buildUpon()
                .encodedPath(Uri.parse(rul).getEncodedPath()).build().toString();
    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_agree:
                if (mOpenController == null) {
                    mOpenController = new CCourseOpenOrCloseController();
                    mOpenController.setApiCallBack(this);
                }
                // Type 1 opens the service; the button stays off until the reply comes.
                mTvAgree.setClickable(false);
                mOpenController.setParams(1);
                break;
            case R.id.tv_disagree:
                // Before the first answer the user came from MyChildrenFragment, which has
                // finished, so the home screen is started; later the home screen is still below.
                boolean isFirst = mSharedPreferencesHelper.getBoolean("first_course_app", true);
                mSharedPreferencesHelper.putBoolean("first_course_app", false);
                if (isFirst) {
                    Utils.getInstance().startNewActivity(HomeActivity.class);
                }
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onSuccess(CCourseOpenOrClose cCourseOpenOrClose) {
        if (cCourseOpenOrClose != null && cCourseOpenOrClose.cCourseOpenOrCloseResponse != null
                && cCourseOpenOrClose.cCourseOpenOrCloseResponse.isSuccess) {
            mSharedPreferencesHelper.putBoolean("open_course", true);
            mSharedPreferencesHelper.putBoolean("first_course_app", false);
            // A home screen below finishes on OpenCourseParam; the new one shows the learning tab.
            EventBus.getDefault().post(new OpenCourseParam());
            Utils.getInstance().startNewActivity(HomeActivity.class);
            getActivity().finish();
        } else {
            if (cCourseOpenOrClose != null && cCourseOpenOrClose.errorResponse != null
                    && StringUtils.notEmpty(cCourseOpenOrClose.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mTvAgree, cCourseOpenOrClose.errorResponse.subMsg);
            } else {
                ToastUtils.getInstance().showInfo(mTvAgree, R.string.failed_to_load_data);
            }
            mTvAgree.setClickable(true);
        }
    }

    @Override
    public void onFail(String errorInfo) {
        ToastUtils.getInstance().showInfo(mTvAgree, R.string.network_error);
        mTvAgree.setClickable(true);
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
        // Keeps a late reply off the unbound views.
        if (mOpenController != null) {
            mOpenController.cancelRequest();
        }
    }
}
