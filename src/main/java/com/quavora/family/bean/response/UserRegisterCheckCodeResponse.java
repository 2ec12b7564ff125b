/*
 * Parcelable result of the verification code check that holds one success flag, so it can be
 * passed between Android components in a Parcel.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 检测短取信验证码
 */
public class UserRegisterCheckCodeResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false, at the position the Parcel
        // constructor reads it back.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserRegisterCheckCodeResponse() {
    }

    protected UserRegisterCheckCodeResponse(Parcel in) {
        // Any nonzero byte reads as true.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<UserRegisterCheckCodeResponse> CREATOR = new Creator<UserRegisterCheckCodeResponse>() {
        @Override
        public UserRegisterCheckCodeResponse createFromParcel(Parcel source) {
            return new UserRegisterCheckCodeResponse(source);
        }

        @Override
        public UserRegisterCheckCodeResponse[] newArray(int size) {
            return new UserRegisterCheckCodeResponse[size];
        }
    };
}
