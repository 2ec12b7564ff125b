/*
 * Holds a reply that Gson parses from a JSON object keyed "CCoursePeriodListResponse" and
 * "ErrorResponse", one field per key; an absent key leaves its field null. It implements
 * Parcelable by writing both parts as nested objects.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCoursePeriodListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCoursePeriodList implements Parcelable{
    @SerializedName("CCoursePeriodListResponse")
    public CCoursePeriodListResponse cCoursePeriodListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cCoursePeriodListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CCoursePeriodList() {
    }

    /**
     * Mirrors writeToParcel, reading the payload first and the error second. Each read uses the
     * matching class's loader, so the Parcel can rebuild that nested type rather than read bytes
     * meant for the other one.
     */
    protected CCoursePeriodList(Parcel in) {
        this.cCoursePeriodListResponse = in.readParcelable(CCoursePeriodListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCoursePeriodList> CREATOR = new Parcelable.Creator<CCoursePeriodList>() {
        @Override
        public CCoursePeriodList createFromParcel(Parcel source) {
            return new CCoursePeriodList(source);
        }

        @Override
        public CCoursePeriodList[] newArray(int size) {
            return new CCoursePeriodList[size];
        }
    };
}
