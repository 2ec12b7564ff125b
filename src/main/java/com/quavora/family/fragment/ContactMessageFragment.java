package com.quavora.family.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.EMLog;
import com.quavora.family.R;
import com.quavora.family.adapter.ContactMessageAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.HxConversationsGet;
import com.quavora.family.bean.HxUserList;
import com.quavora.family.controller.HxConversationsGetController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists chat contacts from the server and fills each one's last message and unread count from the
 * local chat conversation whose user name matches the contact's hxUsername.
 */
public class ContactMessageFragment extends BaseAbstractRecyclerViewFragment implements
        ApiCallBack<HxConversationsGet> {
    private static final String TAG = ContactMessageFragment.class.getSimpleName();

    /**
     * Contacts from the latest server response; cleared on every refresh before the new response
     * is added.
     */
    private ArrayList<HxUserList> mDataList = new ArrayList<>();

    /**
     * Local conversations holding at least one message, reloaded on every refresh.
     */
    private List<EMConversation> conversationList = new ArrayList<EMConversation>();

    private HxConversationsGetController mHxGetController;

    public static ContactMessageFragment newInstance() {
        return new ContactMessageFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setUpViewComponent();
    }

    private void setUpViewComponent() {

        mBaseRecyclerViewAdapter = new ContactMessageAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);

        if (mHxGetController == null) {
            mHxGetController = new HxConversationsGetController();
            mHxGetController.setApiCallBack(this);
        }
        // Added each time the fragment's activity is created and removed only in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        refresh();
    }

    @Override
    public void onDataRefresh() {
        refresh();
    }

    @Override
    public void onDataMore() {
    }

    /**
     * Clears both lists and reloads local conversations before asking the server, so onSuccess
     * always merges against a fresh conversation list.
     */
    public void refresh() {
        mDataList.clear();

        conversationList.clear();

        loadConversation();

        if (mHxGetController != null) {
            mHxGetController.setParams();
        }
    }

    public void loadConversation() {

        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();

        // The map comes from the chat SDK and may change on its own threads, so iteration holds
        // the map's own lock.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are skipped, so every conversation matched in setLastMessage
                // has a last message to summarise.
                if (conversation.getAllMessages().size() != 0) {

                    conversationList.add(conversation);
                }
            }
        }
    }

    @Override
    public void onSuccess(HxConversationsGet object) {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (object != null) {

            // The contact list comes in one response, so paging stays off.
            isCanLoadMore(false);

            if (object.hxConversationsGetResponse != null) {

                if (object.hxConversationsGetResponse.targetUsers != null) {

                    // Two refreshes may be in flight (onActivityCreated and onResume); only the
                    // latest reply is kept.
                    mDataList.clear();
                    mDataList.addAll(object.hxConversationsGetResponse.targetUsers);

                    setLastMessage();
                }
            } else if (object.errorResponse != null && StringUtils.notEmpty(object.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, object.errorResponse.subMsg);
            }

        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String info) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    /**
     * Compares every contact with every conversation. A contact with no matching conversation
     * keeps its current mLastMessage and unreadCount.
     */
    private void setLastMessage() {

        for (int i = 0; i < mDataList.size(); i++) {

            for (int j = 0; j < conversationList.size(); j++) {

                if (mDataList.get(i).hxUsername.equals(conversationList.get(j).getUserName())) {

                    EMMessage message = conversationList.get(j).getLastMessage();

                    // Emoji codes become image spans, but toString keeps only the characters, so
                    // those spans are dropped.
                    Spannable span = EaseSmileUtils.getSmiledText(getActivity(),
                            getMessageDigest(message, getActivity()));

                    mDataList.get(i).mLastMessage = span.toString();

                    mDataList.get(i).unreadCount = conversationList.get(j).getUnreadMsgCount();
                }
            }

        }

        mBaseRecyclerViewAdapter.clearItems();
        mBaseRecyclerViewAdapter.addItems(mDataList);

    }

    /**
     * 获取消息摘要
     */
    private String getMessageDigest(EMMessage message, Context context) {
        String digest = "";

        switch (message.getType()) {

            case LOCATION: // 位置消息
                // A received location names the sender through the resource's format placeholder;
                // a sent one shows only the prefix.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    digest = getStrng(context, R.string.location_recv);
                    digest = String.format(digest, message.getFrom());
                    return digest;
                } else {
                    digest = getStrng(context, R.string.location_prefix);
                }
                break;

            case IMAGE: // 图片消息
                EMImageMessageBody imageBody = (EMImageMessageBody) message.getBody();
                digest = getStrng(context, R.string.picture) + imageBody.getFileName();
                break;

            case VOICE: // 语音消息
                digest = getStrng(context, R.string.voice);
                break;

            case VIDEO: // 视频消息
                digest = getStrng(context, R.string.video);
                break;

            case TXT: // 文本消息
                // The attribute defaults to false, so text messages without it are shown as plain
                // text.
                if (message.getBooleanAttribute("is_voice_call", false)) {

                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = getStrng(context, R.string.voice_call) + txtBody.getMessage();
                } else {

                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                }

                break;

            case FILE: // 一般文件消息
                digest = getStrng(context, R.string.file);
                break;

            default:
                EMLog.e(TAG, "unknow type");
                return "";
        }

        return digest;
    }

    String getStrng(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mHxGetController != null) {
            mHxGetController.cancelRequest();
        }

        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };


}
