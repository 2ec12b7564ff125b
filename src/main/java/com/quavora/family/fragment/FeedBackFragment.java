/*
 * Lets the user type feedback and send it to the server through FeedbackAddController, reporting
 * the outcome in toasts. A confirm click trims the text and, on first use, creates the controller
 * and registers this fragment as its callback, so the reply arrives in onSuccess or onFail. A
 * successful reply closes the hosting activity, and any pending request is cancelled when the
 * fragment is destroyed.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.FeedbackAdd;
import com.quavora.family.controller.FeedbackAddController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

/**
 * 意见反馈
 */
public class FeedBackFragment extends BaseAbsFragment implements ApiCallBack<FeedbackAdd> {

    @Bind(R.id.et_content)
    EditText mEtContent;

    /**
     * Null until the first non-empty send creates it, then reused for later sends; onDestroy
     * checks for null before cancelling.
     */
    private FeedbackAddController mFeedbackAddController;

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_feedback;
    }

    /**
     * An empty or blank text is not sent; the user is asked to write something.
     */
    @OnClick({R.id.tv_confirm})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Trimming first means text of only spaces counts as empty and is rejected below.
        String content = mEtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.getInstance().showInfo(mEtContent, R.string.feedback_empty);
            return;
        }
        if (mFeedbackAddController == null) {
            mFeedbackAddController = new FeedbackAddController();
            mFeedbackAddController.setApiCallBack(this);
        }
        // setParams sends the request itself.
        mFeedbackAddController.setParams(content);
    }

    @Override
    public void onSuccess(FeedbackAdd feedbackAdd) {
        // Each link is checked because the reply may lack the success part, and only isSuccess
        // true counts as sent. The server's message is preferred, and the local success text is
        // used when that message is empty.
        if (feedbackAdd != null && feedbackAdd.feedbackAddResponse != null && feedbackAdd.feedbackAddResponse.isSuccess) {
            ToastUtils.getInstance().showInfo(mEtContent, StringUtils.notEmpty(feedbackAdd.feedbackAddResponse.message)
                    ? feedbackAdd.feedbackAddResponse.message : getString(R.string.feedback_success));
            // getActivity can be null if the fragment is already detached when the reply arrives.
            if (getActivity() != null) getActivity().finish();
        } else if (feedbackAdd != null && feedbackAdd.errorResponse != null && StringUtils.notEmpty(feedbackAdd.errorResponse.subMsg)) {
            ToastUtils.getInstance().showInfo(mEtContent, feedbackAdd.errorResponse.subMsg);
        } else {
            ToastUtils.getInstance().showInfo(mEtContent, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String msg) {
        // The text passed in is not shown; every transport failure gets the same network message.
        ToastUtils.getInstance().showInfo(mEtContent, R.string.network_error);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight so a late reply does not reach a destroyed fragment.
        if (mFeedbackAddController != null) mFeedbackAddController.cancelRequest();
    }
}
