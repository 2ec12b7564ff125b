/*
 * Holds a single boolean result and moves it through a Parcel. writeToParcel encodes the flag as
 * the byte 1 or 0, and the protected constructor, called by CREATOR, reads that one byte back.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CCourseCollectDeleteResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public CCourseCollectDeleteResponse() {
    }

    protected CCourseCollectDeleteResponse(Parcel in) {
        // Only a byte of exactly 0 maps to false; every other value maps to true.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CCourseCollectDeleteResponse> CREATOR = new Parcelable.Creator<CCourseCollectDeleteResponse>() {
        @Override
        public CCourseCollectDeleteResponse createFromParcel(Parcel source) {
            return new CCourseCollectDeleteResponse(source);
        }

        @Override
        public CCourseCollectDeleteResponse[] newArray(int size) {
            return new CCourseCollectDeleteResponse[size];
        }
    };
}
