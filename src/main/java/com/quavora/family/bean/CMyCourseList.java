/*
 * Holds the course list reply in two Gson-mapped fields, one for the success body and one for the
 * error body, and makes the pair Parcelable so it can travel in an Intent or Bundle.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CMyCourseListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CMyCourseList implements Parcelable {
    /**
     * The JSON key must match exactly for Gson to fill this field; a missing key leaves it null.
     */
    @SerializedName("CMyCourseListResponse")
    public CMyCourseListResponse cMyCourseListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cMyCourseListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CMyCourseList() {
    }

    protected CMyCourseList(Parcel in) {
        // Each read uses the field type's own class loader so the nested Parcelable class can be
        // resolved.
        this.cMyCourseListResponse = in.readParcelable(CMyCourseListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CMyCourseList> CREATOR = new Parcelable.Creator<CMyCourseList>() {
        @Override
        public CMyCourseList createFromParcel(Parcel source) {
            return new CMyCourseList(source);
        }

        @Override
        public CMyCourseList[] newArray(int size) {
            return new CMyCourseList[size];
        }
    };
}
