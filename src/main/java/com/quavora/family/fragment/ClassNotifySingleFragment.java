/*
 * Shows one message in full. newInstance puts a SystemMessage in the arguments under "data",
 * onCreate reads it back, onCreateView binds the views, and onActivityCreated fills them once they
 * exist. Each field is shown only when it is non-empty, so a missing value leaves that view's
 * layout text in place. onDestroyView releases the binding.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.SystemMessage;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 班级通知详情：发送人、发送时间和全文。学校公告和系统公告的详情页也这样显示。
 */
public class ClassNotifySingleFragment extends BaseAbsFragment {

    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;//发送人头像
    @Bind(R.id.tv_send_name)
    TextView mTvSendName;//发送人
    @Bind(R.id.tv_create_time)
    TextView mTvCreateTime;//发送时间
    @Bind(R.id.tv_content)
    TextView mTvContent;//内容

    /**
     * Read from argument "data". If it is absent, the views keep their layout defaults.
     */
    private SystemMessage mMessage;

    public static ClassNotifySingleFragment newInstance(SystemMessage message) {
        ClassNotifySingleFragment fragment = new ClassNotifySingleFragment();
        fragment.setArguments(arguments(message));
        return fragment;
    }

    static Bundle arguments(SystemMessage message) {
        Bundle args = new Bundle();
        // The key "data" must match the one onCreate reads, or mMessage stays null and nothing is
        // shown.
        args.putParcelable("data", message);
        return args;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_notify_single;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMessage = getArguments().getParcelable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because the bound views exist only after onCreateView.
        updateViews();
    }

    private void updateViews() {
        if (mMessage == null) {
            return;
        }
        if (StringUtils.notEmpty(mMessage.senderHeadImageUrl)) {
            // The avatar is loaded from the address produced by MaterialUrlUtil.getImageUrl240 for
            // the sender's image; an empty address leaves the layout's default image.
            Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(mMessage.senderHeadImageUrl)).into(mIvAvatar);
        }
        if (StringUtils.notEmpty(mMessage.senderName)) {
            mTvSendName.setText(mMessage.senderName);
        }
        if (StringUtils.notEmpty(mMessage.createTime)) {
            mTvCreateTime.setText(mMessage.createTime);
        }
        if (StringUtils.notEmpty(mMessage.content)) {
            mTvContent.setText(mMessage.content);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view references, so the fragment does not keep views the system has
        // destroyed.
        ButterKnife.unbind(this);
    }
}
