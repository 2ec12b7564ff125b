/*
 * Parcelable result of the SMS code request that carries only a success flag, written to and
 * rebuilt from a Parcel.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取短信验证码
 */
public class UserRegisterGetSmsCodeResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a single byte, 1 or 0, because the Parcel constructor expects
        // that one byte first.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserRegisterGetSmsCodeResponse() {
    }

    protected UserRegisterGetSmsCodeResponse(Parcel in) {
        // Mirrors writeToParcel: the byte 1 becomes true, 0 becomes false, and any other nonzero
        // value also becomes true.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<UserRegisterGetSmsCodeResponse> CREATOR = new Creator<UserRegisterGetSmsCodeResponse>() {
        @Override
        public UserRegisterGetSmsCodeResponse createFromParcel(Parcel source) {
            return new UserRegisterGetSmsCodeResponse(source);
        }

        @Override
        public UserRegisterGetSmsCodeResponse[] newArray(int size) {
            return new UserRegisterGetSmsCodeResponse[size];
        }
    };
}
