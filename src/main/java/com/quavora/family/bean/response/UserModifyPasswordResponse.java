/*
 * Carries one success flag for a password change and moves it through a Parcel as a single byte,
 * with CREATOR rebuilding instances through the protected constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 修改密码
 */
public class UserModifyPasswordResponse implements Parcelable {
    /**
     * 是否修改密码成功
     */
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as byte 1 or 0 and read back with a nonzero test, so true and false both survive
        // the round trip unchanged.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserModifyPasswordResponse() {
    }

    protected UserModifyPasswordResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserModifyPasswordResponse> CREATOR = new Parcelable.Creator<UserModifyPasswordResponse>() {
        @Override
        public UserModifyPasswordResponse createFromParcel(Parcel source) {
            return new UserModifyPasswordResponse(source);
        }

        @Override
        public UserModifyPasswordResponse[] newArray(int size) {
            // Only sizes an array of null slots for the platform; the actual reading happens in
            // createFromParcel through the Parcel constructor.
            return new UserModifyPasswordResponse[size];
        }
    };
}
