/*
 * Holds one consumption record of eight values and makes it Parcelable so it can be passed between
 * Android components. writeToParcel flattens the fields in a fixed sequence. The protected
 * constructor, reached through CREATOR, reads them back in that same sequence.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountConsumeDetail implements Parcelable{
    public String beginDate;
    public int consume;
    public int current;
    public int total;
    public int coursePeriodId;
    public String createTime;
    public int lamp;
    public int orderId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beginDate);
        dest.writeInt(this.consume);
        dest.writeInt(this.current);
        dest.writeInt(this.total);
        dest.writeInt(this.coursePeriodId);
        dest.writeString(this.createTime);
        dest.writeInt(this.lamp);
        dest.writeInt(this.orderId);
    }

    public AccountConsumeDetail() {
    }

    /**
     * Reads must mirror writeToParcel exactly: a string, four ints, a string, then two ints.
     * consume, current, total and coursePeriodId are all ints, so swapping two of these reads
     * would raise no error but would silently exchange the values.
     */
    protected AccountConsumeDetail(Parcel in) {
        this.beginDate = in.readString();
        this.consume = in.readInt();
        this.current = in.readInt();
        this.total = in.readInt();
        this.coursePeriodId = in.readInt();
        this.createTime = in.readString();
        this.lamp = in.readInt();
        this.orderId = in.readInt();
    }

    public static final Parcelable.Creator<AccountConsumeDetail> CREATOR = new Parcelable.Creator<AccountConsumeDetail>() {
        @Override
        public AccountConsumeDetail createFromParcel(Parcel source) {
            return new AccountConsumeDetail(source);
        }

        @Override
        public AccountConsumeDetail[] newArray(int size) {
            return new AccountConsumeDetail[size];
        }
    };
}
