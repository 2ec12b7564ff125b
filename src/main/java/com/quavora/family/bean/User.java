/*
 * Holds one user's profile record (birthday, address, head image link, nickname, phone,
 * profession, status, timestamps) together with the hxUsername and hxPassword pair. All twelve
 * fields are copied through a Parcel in declaration order. Dates and times are kept as plain
 * strings and none is parsed here.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {

    public String birthday;
    public String createTime;
    public String familyAddress;
    public String headImageUrl;
    public String hxPassword;
    public String hxUsername;
    public int id;
    public String modifyTime;
    public String nickName;
    public String phone;
    public String profession;
    public String status;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.birthday);
        dest.writeString(this.createTime);
        dest.writeString(this.familyAddress);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxPassword);
        dest.writeString(this.hxUsername);
        // id is the only int; every other field goes through writeString and readString, and the
        // constructor must read them in this exact order.
        dest.writeInt(this.id);
        dest.writeString(this.modifyTime);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeString(this.profession);
        dest.writeString(this.status);
    }

    public User() {
    }

    protected User(Parcel in) {
        this.birthday = in.readString();
        this.createTime = in.readString();
        this.familyAddress = in.readString();
        this.headImageUrl = in.readString();
        this.hxPassword = in.readString();
        this.hxUsername = in.readString();
        // Read between hxUsername and modifyTime, matching the write.
        this.id = in.readInt();
        this.modifyTime = in.readString();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.profession = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
