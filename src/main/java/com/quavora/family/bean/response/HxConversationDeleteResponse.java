/*
 * Wraps the success flag for a delete request and round-trips it through an Android Parcel;
 * writeToParcel and the Parcel constructor each handle exactly one byte.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 删除环信好友
 */
public class HxConversationDeleteResponse implements Parcelable {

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
        // True maps to 1 and false to 0; the constructor compares the byte with 0, so a
        // default-constructed instance, whose isSuccess is false, reads back as false.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public HxConversationDeleteResponse() {
    }

    protected HxConversationDeleteResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HxConversationDeleteResponse> CREATOR = new Parcelable.Creator<HxConversationDeleteResponse>() {
        @Override
        public HxConversationDeleteResponse createFromParcel(Parcel source) {
            return new HxConversationDeleteResponse(source);
        }

        @Override
        public HxConversationDeleteResponse[] newArray(int size) {
            return new HxConversationDeleteResponse[size];
        }
    };
}
