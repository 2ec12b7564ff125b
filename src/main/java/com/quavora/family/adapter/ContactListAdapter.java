/*
 * Lists class contacts under a single header row and opens a chat with a contact when its row is
 * tapped. Adapter position 0 is always the header, which shows the class name read from shared
 * preferences. Every later position p shows mDataList entry p - 1, both in onBindViewHolder and in
 * the click handler. Each item row shows the contact's avatar, nickname and role, with fallbacks
 * when those are empty. A click builds a Bundle from the contact plus the current user's stored
 * name, avatar and token, and starts ChatActivity with it.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.Contact;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.SharedPreferencesUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

import comm.hyphenate.chatuidemo.ui.ChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactListAdapter extends BaseRecyclerViewAdapter<Contact> {

    /**
     * These are the view types returned by getItemViewType and tested in onCreateViewHolder; any
     * type other than TYPE_HEADER gets an item holder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public ContactListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  viewType == TYPE_HEADER ?
                new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_contact_header, parent, false)) :
                new ViewHolder(mLayoutInflater.inflate(R.layout.item_contact_list, parent,false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder){
            // If the stored class name is empty, the header keeps its layout text.
            String className = SharedPreferencesUtils.getInstance().getString("className");
            if (StringUtils.notEmpty(className)){
                ((HeadViewHolder) holder).mTvClassName.setText(className);
            }
        }else if (holder instanceof  ViewHolder){
            // The header shifts items by one: position 1 shows mDataList index 0, and position 3
            // shows index 2.
            Contact contact = mDataList.get(position-1);
            if (contact != null){
                if (StringUtils.notEmpty(contact.headImageUrl)){
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(contact.headImageUrl))
                            .into(((ViewHolder) holder).mIvAvatar);
                }else{
                    Glide.with(mContext).load(R.mipmap.ic_cir_avatar)
                            .into(((ViewHolder) holder).mIvAvatar);
                }
                // Fallbacks: an empty nickname shows the R.string.niming resource, and an empty
                // role shows 未知.
                if (StringUtils.notEmpty(contact.nickName)){
                    ((ViewHolder) holder).mTvNickName.setText(contact.nickName);
                }else{
                    ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
                }
                if (StringUtils.notEmpty(contact.teacherRole)){
                    ((ViewHolder) holder).mTvRole.setText(contact.teacherRole);
                }else{
                    ((ViewHolder) holder).mTvRole.setText("未知");
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_role)
        TextView mTvRole;
        /**
         * Created lazily on the first click on this holder and reused for later clicks.
         */
        private Bundle mBundle;
        public ViewHolder(View itemView, final ContactListAdapter adapter) {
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
                    // Cleared first so keys from an earlier click cannot carry into this chat's
                    // extras.
                    mBundle.clear();
                    // getLayoutPosition minus one matches the header offset used in
                    // onBindViewHolder.
                    Contact contact = adapter.mDataList.get(getLayoutPosition()-1);
                    if (contact != null){
                        // A contact with an empty hxUsername is ignored, and no chat starts.
                        if (StringUtils.notEmpty(contact.hxUsername)){
                            mBundle.putString("userId",contact.hxUsername);
                            mBundle.putInt("id",contact.teacherId);
                            mBundle.putString("name",contact.nickName);
                            mBundle.putString("userHeadImage", SharedPreferencesUtils.getInstance()
                                    .getString("userHeadImage"));
                            mBundle.putString("userName",SharedPreferencesUtils.getInstance()
                                    .getString("userName"));
                            mBundle.putInt("token",SharedPreferencesUtils.getInstance().getInt("token"));
                            Utils.getInstance().startNewActivity(ChatActivity.class,mBundle);
                        }
                    }
                }
            });
        }
    }

    protected static class HeadViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_class_name)
        TextView mTvClassName;
        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
