/*
 * Carries a list of AccountCourse items, two int amounts named balance and frozen, and a flag
 * saying whether another page follows, and lets the whole set cross a Parcel. writeToParcel and
 * the protected constructor must handle the four fields in the same order, because a Parcel holds
 * only raw values with no field names.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.AccountCourse;

import java.util.ArrayList;

public class CAccountCourseListResponse implements Parcelable {

    public ArrayList<AccountCourse> accountCourses;
    public int balance;
    public int frozen;

    /**
     * hasNext 是否有下一页
     */
    public boolean hasNext;

    public CAccountCourseListResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(accountCourses);
        dest.writeInt(balance);
        dest.writeInt(frozen);
        // The boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(hasNext ? (byte) 1 : (byte) 0);
    }

    protected CAccountCourseListResponse(Parcel in) {
        // The read order is list, balance, frozen, hasNext. Swapping the two int reads would not
        // fail; it would silently exchange balance and frozen.
        accountCourses = in.createTypedArrayList(AccountCourse.CREATOR);
        balance = in.readInt();
        frozen = in.readInt();
        hasNext = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CAccountCourseListResponse> CREATOR = new Parcelable.Creator<CAccountCourseListResponse>() {
        @Override
        public CAccountCourseListResponse createFromParcel(Parcel source) {
            return new CAccountCourseListResponse(source);
        }

        @Override
        public CAccountCourseListResponse[] newArray(int size) {
            return new CAccountCourseListResponse[size];
        }
    };
}
