/*
 * Holds one chat user entry, with account fields, avatar URL, nickname, modification time, id,
 * unread count and a last-message string, and moves it through a Parcel. Six strings and two ints
 * are written in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HxUserList implements Parcelable {

    public String headImageUrl;
    public String hxPassword;
    public String hxUsername;
    public String modifyTime;
    public int id;
    public int unreadCount;
    public String nickName;

    /**
     * Written last by writeToParcel and read last by the constructor. It has no Gson annotation,
     * so Gson can map it only by this field name.
     */
    public String mLastMessage;

    public HxUserList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxPassword);
        dest.writeString(this.hxUsername);
        dest.writeString(this.modifyTime);
        dest.writeInt(this.id);
        dest.writeInt(this.unreadCount);
        dest.writeString(this.nickName);
        dest.writeString(this.mLastMessage);
    }

    protected HxUserList(Parcel in) {
        this.headImageUrl = in.readString();
        this.hxPassword = in.readString();
        this.hxUsername = in.readString();
        this.modifyTime = in.readString();
        this.id = in.readInt();
        this.unreadCount = in.readInt();
        this.nickName = in.readString();
        this.mLastMessage = in.readString();
    }

    public static final Parcelable.Creator<HxUserList> CREATOR = new Parcelable.Creator<HxUserList>() {
        @Override
        public HxUserList createFromParcel(Parcel source) {
            return new HxUserList(source);
        }

        @Override
        public HxUserList[] newArray(int size) {
            return new HxUserList[size];
        }
    };
}
