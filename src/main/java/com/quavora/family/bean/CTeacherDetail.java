/*
 * Carries the teacher detail reply as parsed by Gson, keeping the success body and the error body
 * in separate fields. As a Parcelable it writes and reads the two fields in one order, and CREATOR
 * builds instances from a Parcel through the protected constructor.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CTeacherDetailResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CTeacherDetail implements Parcelable {
    @SerializedName("CTeacherDetailResponse")
    public CTeacherDetailResponse cTeacherDetailResponse;
    /**
     * Filled only when the JSON has an ErrorResponse key; otherwise Gson leaves it null.
     */
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must follow the success body, matching the read order in the Parcel constructor.
        dest.writeParcelable(this.cTeacherDetailResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CTeacherDetail() {
    }

    protected CTeacherDetail(Parcel in) {
        this.cTeacherDetailResponse = in.readParcelable(CTeacherDetailResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CTeacherDetail> CREATOR = new Parcelable.Creator<CTeacherDetail>() {
        @Override
        public CTeacherDetail createFromParcel(Parcel source) {
            return new CTeacherDetail(source);
        }

        @Override
        public CTeacherDetail[] newArray(int size) {
            return new CTeacherDetail[size];
        }
    };
}
