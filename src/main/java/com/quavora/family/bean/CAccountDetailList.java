/*
 * Holds the result of one request as Gson maps it from a JSON object keyed
 * "CAccountDetailListResponse" and "ErrorResponse". Each key fills its own field, and an absent
 * key leaves that field null. Parcelable support nests both parts so the whole reply can travel
 * between components.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CAccountDetailListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CAccountDetailList implements Parcelable {
    @SerializedName("CAccountDetailListResponse")
    public CAccountDetailListResponse cAccountDetailListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cAccountDetailListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CAccountDetailList() {
    }

    /**
     * Reads the payload first and the error second, mirroring writeToParcel. Each read is given
     * the matching class's loader so the nested Parcelable can be rebuilt.
     */
    protected CAccountDetailList(Parcel in) {
        this.cAccountDetailListResponse = in.readParcelable(CAccountDetailListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CAccountDetailList> CREATOR = new Parcelable.Creator<CAccountDetailList>() {
        @Override
        public CAccountDetailList createFromParcel(Parcel source) {
            return new CAccountDetailList(source);
        }

        @Override
        public CAccountDetailList[] newArray(int size) {
            return new CAccountDetailList[size];
        }
    };
}
