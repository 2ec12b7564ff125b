/*
 * Shows one row per chat partner with avatar, name, last-modified time, unread count and last
 * message, and opens a chat when a row is tapped. There is no header, so adapter position p maps
 * straight to mDataList index p both when binding and when clicking. On bind, each field is
 * replaced or cleared, with empty text, a hidden badge or the default avatar standing in for
 * missing values. The one exception is the time, which keeps its old text when parsing fails. The
 * click handler fills a reused Bundle with the partner's ids and name plus the current user's
 * stored details, and starts ChatActivity.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hyphenate.util.DateUtils;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.HxUserList;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.SharedPreferencesUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import comm.hyphenate.chatuidemo.ui.ChatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ContactMessageAdapter extends BaseRecyclerViewAdapter<HxUserList> {

    public ContactMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes itself so each holder's click listener can read mDataList.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_contact_message,parent,false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            HxUserList hxUser = mDataList.get(position);
           if (StringUtils.notEmpty(hxUser.headImageUrl)){
               Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(hxUser.headImageUrl))
                       .into(((ViewHolder) holder).mIvAvatar);
           }else{
               Glide.with(mContext).load(R.mipmap.ic_cir_avatar)
                       .into(((ViewHolder) holder).mIvAvatar);
           }
            if (StringUtils.notEmpty(hxUser.nickName)){
                ((ViewHolder) holder).mTvUsername.setText(hxUser.nickName);
            }else{
                ((ViewHolder) holder).mTvUsername.setText(R.string.niming);
            }
            // modifyTime must match yyyy-MM-dd HH:mm:ss; the Hyphenate
            // DateUtils.getTimestampString turns the parsed Date into display text.
            if (StringUtils.notEmpty(hxUser.modifyTime)){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    ((ViewHolder) holder).mTvCreateTime.setText(DateUtils.getTimestampString(sdf.parse(hxUser.modifyTime)));
                } catch (ParseException e) {
                    // On a parse failure only the stack trace is printed, and the time view keeps
                    // its previous text.
                    e.printStackTrace();
                }
            }else{
                ((ViewHolder) holder).mTvCreateTime.setText("");
            }
            // A count of 0 or less hides the badge completely (gone, not just invisible); a count
            // of 3 shows the badge with the text 3.
            if (hxUser.unreadCount > 0){
                ViewUtils.setViewsVisible(true,((ViewHolder) holder).mTvUnreadMessage); //显示未读消息数
                ((ViewHolder) holder).mTvUnreadMessage.setText(String.valueOf(hxUser.unreadCount));
            }else {
                ViewUtils.setViewsGone(true,((ViewHolder) holder).mTvUnreadMessage);
            }
            if (StringUtils.notEmpty(hxUser.mLastMessage)){
                ((ViewHolder) holder).mTvMessageContent.setText(hxUser.mLastMessage);
            }else{
                ((ViewHolder) holder).mTvMessageContent.setText("");
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_unread_message)
        TextView mTvUnreadMessage;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.tv_username)
        TextView mTvUsername;
        @Bind(R.id.tv_message_content)
        TextView mTvMessageContent;

        /**
         * Created lazily on the first click and reused, so it is cleared before each new set of
         * extras.
         */
        private Bundle mBundle;

        public ViewHolder(View itemView, final ContactMessageAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                   if (mBundle == null){
                       mBundle = new Bundle();
                   }
                    mBundle.clear();
                    // Uses getLayoutPosition directly, since this list has no header row to
                    // offset.
                    HxUserList hxUserList = adapter.mDataList.get(getLayoutPosition());
                    // Unlike the contact list, no null or empty-hxUsername check comes first here,
                    // so the extras are always filled and the chat always started.
                    mBundle.putString("userId",hxUserList.hxUsername);
                    mBundle.putInt("id",hxUserList.id);
                    mBundle.putString("name",hxUserList.nickName);
                    mBundle.putString("userHeadImage",SharedPreferencesUtils.getInstance()
                            .getString("userHeadImage"));
                    mBundle.putString("userName",SharedPreferencesUtils.getInstance()
                            .getString("userName"));
                    // The current user's avatar, name and int token come from
                    // SharedPreferencesUtils, under the same keys the contact list click sends.
                    mBundle.putInt("token",SharedPreferencesUtils.getInstance().getInt("token"));
                    Utils.getInstance().startNewActivity(ChatActivity.class,mBundle);
                }
            });
        }
    }
}
