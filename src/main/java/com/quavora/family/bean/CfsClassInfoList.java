/*
 * Holds the class info list reply from Gson as a success field and an error field, and implements
 * Parcelable so it can be passed between Android components.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CfsClassInfoListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CfsClassInfoList implements Parcelable {
    /**
     * Gson matches this exact key; when the JSON lacks it, the field stays null.
     */
    @SerializedName("CfsClassInfoListResponse")
    public CfsClassInfoListResponse cfsClassInfoListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, success body then error body, is the order the Parcel constructor reads;
        // reordering only one side would mix up the two types.
        dest.writeParcelable(this.cfsClassInfoListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CfsClassInfoList() {
    }

    protected CfsClassInfoList(Parcel in) {
        this.cfsClassInfoListResponse = in.readParcelable(CfsClassInfoListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CfsClassInfoList> CREATOR = new Parcelable.Creator<CfsClassInfoList>() {
        @Override
        public CfsClassInfoList createFromParcel(Parcel source) {
            return new CfsClassInfoList(source);
        }

        @Override
        public CfsClassInfoList[] newArray(int size) {
            return new CfsClassInfoList[size];
        }
    };
}
