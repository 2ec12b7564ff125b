/*
 * Holds the reply to a course-detail request as Gson maps it from the keys "CCourseDetailResponse"
 * and "ErrorResponse", one field per key. It is Parcelable through nested writes of both parts,
 * which CREATOR restores in the same order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCourseDetailResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCourseDetail implements Parcelable {

    @SerializedName("CCourseDetailResponse")
    public CCourseDetailResponse cCourseDetailResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload is written before the error, and each nested object gets the caller's flags.
        // The constructor reads in this same order and breaks if only one side is changed.
        dest.writeParcelable(this.cCourseDetailResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CCourseDetail() {
    }

    protected CCourseDetail(Parcel in) {
        this.cCourseDetailResponse = in.readParcelable(CCourseDetailResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseDetail> CREATOR = new Parcelable.Creator<CCourseDetail>() {
        @Override
        public CCourseDetail createFromParcel(Parcel source) {
            return new CCourseDetail(source);
        }

        @Override
        public CCourseDetail[] newArray(int size) {
            return new CCourseDetail[size];
        }
    };
}
