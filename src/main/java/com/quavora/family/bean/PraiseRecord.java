/*
 * Describes one praise entry with its id, count, praising user id, user name and head image URL.
 * It copies those five values to and from a Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseRecord implements Parcelable {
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
        dest.writeInt(this.id);
        dest.writeInt(this.praiseNumber);
        // Null strings survive the round trip, because writeString records the null and readString
        // in the constructor returns null again.
        dest.writeString(this.praiseUserHeadUrl);
        dest.writeInt(this.praiseUserId);
        dest.writeString(this.praiseUserName);
    }

    public PraiseRecord() {
    }

    /**
     * Reads mirror the writeToParcel order exactly: int, int, string, int, string.
     */
    protected PraiseRecord(Parcel in) {
        this.id = in.readInt();
        this.praiseNumber = in.readInt();
        this.praiseUserHeadUrl = in.readString();
        this.praiseUserId = in.readInt();
        this.praiseUserName = in.readString();
    }

    public static final Parcelable.Creator<PraiseRecord> CREATOR = new Parcelable.Creator<PraiseRecord>() {
        @Override
        public PraiseRecord createFromParcel(Parcel source) {
            return new PraiseRecord(source);
        }

        @Override
        public PraiseRecord[] newArray(int size) {
            return new PraiseRecord[size];
        }
    };
}
