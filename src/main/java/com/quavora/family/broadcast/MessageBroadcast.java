/*
 * Receives JPush broadcasts and acts only on custom messages: their JSON text is parsed into a
 * PushParam and, for the types TRYST, HL_SIGN and BROADCAST, posted on the default EventBus for
 * subscribers elsewhere in the app. TRYST messages first raise a stored notification counter and
 * save the message content in SharedPreferences.
 */
package com.quavora.family.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.quavora.family.param.PushParam;
import com.quavora.family.util.LogUtils;
import com.quavora.family.util.SharedPreferencesUtils;

import org.simple.eventbus.EventBus;

/**
 * 推送广播
 */
public class MessageBroadcast extends BroadcastReceiver {
    private static final String TAG = MessageBroadcast.class.getSimpleName();

    /**
     * Holds the most recently parsed push message; each custom message replaces it.
     */
    private PushParam mPushParam;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The intent action is compared with JPush action constants in turn; intents with any
        // other action match no branch and are ignored.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // 获取极光推送服务器的推送ID
            String registrationID = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {// 自定义消息
            // 获取消息内容
            String extras = bundle.getString(JPushInterface.EXTRA_MESSAGE);

            LogUtils.d(TAG, " ACTION_MESSAGE_RECEIVED " + extras);
            if (mPushParam == null) {
                mPushParam = new PushParam();
            }
            // Gson builds a new PushParam from the message JSON, replacing whatever the field held
            // before.
            mPushParam = new Gson().fromJson(extras, PushParam.class);
            // Types other than the three cases below are parsed but neither stored nor posted.
            switch (mPushParam.type) {
                case "TRYST":
                    // Counts TRYST pushes: a stored notifyCount of 2 becomes 3 and is written
                    // back, with the latest content, before the event is posted.
                    int notifycount = SharedPreferencesUtils.getInstance().getInt("notifyCount");
                    notifycount++;
                    SharedPreferencesUtils.getInstance().putInt("notifyCount", notifycount);
                    SharedPreferencesUtils.getInstance().putString("notifyContent", mPushParam.content);
                    EventBus.getDefault().post(mPushParam);
                    break;
                case "HL_SIGN":
                    EventBus.getDefault().post(mPushParam);
                    break;
                case "BROADCAST":
                    EventBus.getDefault().post(mPushParam);
                    break;
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {// 通知消息
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {// 通知点击
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {// 通知富媒体
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {// 连接变更
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        }

    }
}
