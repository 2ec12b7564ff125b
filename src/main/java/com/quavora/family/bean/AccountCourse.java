/*
 * Carries five course-account values as a Parcelable. writeToParcel writes them in declaration
 * order, and the protected constructor, invoked by CREATOR, reads them back in that order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountCourse implements Parcelable{
    public int consume;
    public String courseName;
    public int frozen;
    public int orderId;
    public String orderNo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.consume);
        dest.writeString(this.courseName);
        dest.writeInt(this.frozen);
        dest.writeInt(this.orderId);
        dest.writeString(this.orderNo);
    }

    public AccountCourse() {
    }

    /**
     * The read order is int, string, int, int, string, matching writeToParcel. A new field must be
     * added at the same position in both methods, or every later value is read from the wrong
     * bytes.
     */
    protected AccountCourse(Parcel in) {
        this.consume = in.readInt();
        this.courseName = in.readString();
        this.frozen = in.readInt();
        this.orderId = in.readInt();
        this.orderNo = in.readString();
    }

    public static final Parcelable.Creator<AccountCourse> CREATOR = new Parcelable.Creator<AccountCourse>() {
        @Override
        public AccountCourse createFromParcel(Parcel source) {
            return new AccountCourse(source);
        }

        @Override
        public AccountCourse[] newArray(int size) {
            return new AccountCourse[size];
        }
    };
}
