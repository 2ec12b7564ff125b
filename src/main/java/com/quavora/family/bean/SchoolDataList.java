/*
 * Holds a parsed reply in which Gson sets schoolDataListResponse from the "SchoolDataListResponse"
 * key or errorResponse from the "ErrorResponse" key. An absent key leaves its field null. Both
 * fields travel through a Parcel as nested Parcelables in a fixed order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.SchoolDataListResponse;

public class SchoolDataList implements Parcelable{
    @SerializedName("SchoolDataListResponse")
    public SchoolDataListResponse schoolDataListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker and comes back null from readParcelable. The
        // constructor reads response then error, matching these two writes.
        dest.writeParcelable(this.schoolDataListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public SchoolDataList() {
    }

    protected SchoolDataList(Parcel in) {
        this.schoolDataListResponse = in.readParcelable(SchoolDataListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<SchoolDataList> CREATOR = new Parcelable.Creator<SchoolDataList>() {
        @Override
        public SchoolDataList createFromParcel(Parcel source) {
            return new SchoolDataList(source);
        }

        @Override
        public SchoolDataList[] newArray(int size) {
            return new SchoolDataList[size];
        }
    };
}
