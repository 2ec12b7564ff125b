/*
 * Wraps the grade info list reply for Gson parsing and Parcel transfer: each field is filled from
 * the JSON key in its annotation, and writeToParcel and the protected constructor copy both fields
 * in the same order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CfsGradeInfoListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CfsGradeInfoList implements Parcelable {
    /**
     * Left null by Gson when the reply has no such key.
     */
    @SerializedName("CfsGradeInfoListResponse")
    public CfsGradeInfoListResponse cfsGradeInfoListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cfsGradeInfoListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CfsGradeInfoList() {
    }

    protected CfsGradeInfoList(Parcel in) {
        // Reads back exactly what writeToParcel wrote, using the field type's class loader to
        // locate its CREATOR.
        this.cfsGradeInfoListResponse = in.readParcelable(CfsGradeInfoListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CfsGradeInfoList> CREATOR = new Parcelable.Creator<CfsGradeInfoList>() {
        @Override
        public CfsGradeInfoList createFromParcel(Parcel source) {
            return new CfsGradeInfoList(source);
        }

        @Override
        public CfsGradeInfoList[] newArray(int size) {
            return new CfsGradeInfoList[size];
        }
    };
}
