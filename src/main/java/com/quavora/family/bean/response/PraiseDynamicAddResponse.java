/*
 * Carries one success flag and round-trips it through a Parcel as a single byte, with CREATOR
 * rebuilding instances through the protected constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单条点赞
 */
public class PraiseDynamicAddResponse implements Parcelable {
    /**
     * 是否成功
     */
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as byte 1 for true and 0 for false; the constructor reads it back with a nonzero
        // test, so the written byte and the read byte must stay the only payload.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public PraiseDynamicAddResponse() {
    }

    protected PraiseDynamicAddResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PraiseDynamicAddResponse> CREATOR = new Parcelable.Creator<PraiseDynamicAddResponse>() {
        @Override
        public PraiseDynamicAddResponse createFromParcel(Parcel source) {
            return new PraiseDynamicAddResponse(source);
        }

        @Override
        public PraiseDynamicAddResponse[] newArray(int size) {
            return new PraiseDynamicAddResponse[size];
        }
    };
}
