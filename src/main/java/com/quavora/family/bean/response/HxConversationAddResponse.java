/*
 * Carries a single success flag for the add request and moves it through a Parcel as one byte,
 * with CREATOR rebuilding instances through the protected constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 添加环信好友
 */
public class HxConversationAddResponse implements Parcelable {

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
        // Written as byte 1 or 0; the constructor reads exactly this one byte, so any new field
        // must be written here and read there in the same order.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public HxConversationAddResponse() {
    }

    protected HxConversationAddResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HxConversationAddResponse> CREATOR = new Parcelable.Creator<HxConversationAddResponse>() {
        @Override
        public HxConversationAddResponse createFromParcel(Parcel source) {
            return new HxConversationAddResponse(source);
        }

        @Override
        public HxConversationAddResponse[] newArray(int size) {
            return new HxConversationAddResponse[size];
        }
    };
}
