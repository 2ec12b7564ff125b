/*
 * Holds the school info list reply that Gson parses, keeping success and error bodies in separate
 * fields, and makes it Parcelable for passing between Android components. CREATOR delegates to the
 * protected constructor, which must read the fields in the order writeToParcel wrote them.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CfsSchoolInfoListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CfsSchoolInfoList implements Parcelable {
    @SerializedName("CfsSchoolInfoListResponse")
    public CfsSchoolInfoListResponse cfsSchoolInfoListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts a null body and writes a marker for it, so either field may be
        // absent when parcelling.
        dest.writeParcelable(this.cfsSchoolInfoListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CfsSchoolInfoList() {
    }

    protected CfsSchoolInfoList(Parcel in) {
        this.cfsSchoolInfoListResponse = in.readParcelable(CfsSchoolInfoListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CfsSchoolInfoList> CREATOR = new Parcelable.Creator<CfsSchoolInfoList>() {
        @Override
        public CfsSchoolInfoList createFromParcel(Parcel source) {
            return new CfsSchoolInfoList(source);
        }

        @Override
        public CfsSchoolInfoList[] newArray(int size) {
            return new CfsSchoolInfoList[size];
        }
    };
}
