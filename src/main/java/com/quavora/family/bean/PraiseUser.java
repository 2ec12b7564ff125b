/*
 * Holds the same values as a praise record plus a leading content string. It flattens them to a
 * Parcel field by field so the object can be passed between Android components.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseUser implements Parcelable {

    public String content;
    public int id;
    public int praiseNumber;
    public String praiseUserHeadUrl;
    public int praiseUserId; //点赞用户Id
    public String praiseUserName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // content is written first, so it must also be read first. A field added later needs a
        // matching write and read at the same position in both methods.
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeInt(this.praiseNumber);
        dest.writeString(this.praiseUserHeadUrl);
        dest.writeInt(this.praiseUserId);
        dest.writeString(this.praiseUserName);
    }

    public PraiseUser() {
    }

    /**
     * Reads the six values back in the write order, with null strings returning as null.
     */
    protected PraiseUser(Parcel in) {
        this.content = in.readString();
        this.id = in.readInt();
        this.praiseNumber = in.readInt();
        this.praiseUserHeadUrl = in.readString();
        this.praiseUserId = in.readInt();
        this.praiseUserName = in.readString();
    }

    public static final Parcelable.Creator<PraiseUser> CREATOR = new Parcelable.Creator<PraiseUser>() {
        @Override
        public PraiseUser createFromParcel(Parcel source) {
            return new PraiseUser(source);
        }

        @Override
        public PraiseUser[] newArray(int size) {
            return new PraiseUser[size];
        }
    };
}
