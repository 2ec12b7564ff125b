/*
 * Receives the hot search keyword reply from Gson, which fills each field from the JSON key named
 * in its annotation, and carries it across Android component boundaries as a Parcelable.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CHotSearchKeyGetResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CHotSearchKeyGet implements Parcelable {
    @SerializedName("CHotSearchKeyGetResponse")
    public CHotSearchKeyGetResponse cHotSearchKeyGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The success body is written before the error body, and the Parcel constructor reads in
        // that same order, so swapping either side would mismatch the types read.
        dest.writeParcelable(this.cHotSearchKeyGetResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CHotSearchKeyGet() {
    }

    protected CHotSearchKeyGet(Parcel in) {
        // A null written by writeParcelable reads back as null here.
        this.cHotSearchKeyGetResponse = in.readParcelable(CHotSearchKeyGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CHotSearchKeyGet> CREATOR = new Parcelable.Creator<CHotSearchKeyGet>() {
        @Override
        public CHotSearchKeyGet createFromParcel(Parcel source) {
            return new CHotSearchKeyGet(source);
        }

        @Override
        public CHotSearchKeyGet[] newArray(int size) {
            return new CHotSearchKeyGet[size];
        }
    };
}
