/*
 * Wraps one reply that Gson fills from a JSON object with the keys "CAccountCourseListResponse"
 * and "ErrorResponse", holding the payload and the error part as separate fields. The wrapper is
 * Parcelable and nests both parts, so it can be handed between Android components in one piece.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CAccountCourseListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CAccountCourseList implements Parcelable{
    @SerializedName("CAccountCourseListResponse")
    public CAccountCourseListResponse cAccountCourseListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload goes in before the error, and each nested object receives the caller's
        // flags. The constructor reads in the same order; changing only one side would hand the
        // payload's bytes to the error type.
        dest.writeParcelable(this.cAccountCourseListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CAccountCourseList() {
    }

    protected CAccountCourseList(Parcel in) {
        this.cAccountCourseListResponse = in.readParcelable(CAccountCourseListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CAccountCourseList> CREATOR = new Parcelable.Creator<CAccountCourseList>() {
        @Override
        public CAccountCourseList createFromParcel(Parcel source) {
            return new CAccountCourseList(source);
        }

        @Override
        public CAccountCourseList[] newArray(int size) {
            return new CAccountCourseList[size];
        }
    };
}
