/*
 * Carries the class teacher list reply as Gson maps it, one field for the success body and one for
 * the error body. The Parcelable methods write and read those fields in matching order, and
 * CREATOR builds new instances through the protected Parcel constructor.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CfsClassTeacherListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CfsClassTeacherList implements Parcelable {
    @SerializedName("CfsClassTeacherListResponse")
    public CfsClassTeacherListResponse cfsClassTeacherListResponse;
    /**
     * Null unless the JSON includes an ErrorResponse key; both fields can be set, since nothing
     * here enforces one or the other.
     */
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cfsClassTeacherListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CfsClassTeacherList() {
    }

    protected CfsClassTeacherList(Parcel in) {
        this.cfsClassTeacherListResponse = in.readParcelable(CfsClassTeacherListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CfsClassTeacherList> CREATOR = new Parcelable.Creator<CfsClassTeacherList>() {
        @Override
        public CfsClassTeacherList createFromParcel(Parcel source) {
            return new CfsClassTeacherList(source);
        }

        @Override
        public CfsClassTeacherList[] newArray(int size) {
            return new CfsClassTeacherList[size];
        }
    };
}
