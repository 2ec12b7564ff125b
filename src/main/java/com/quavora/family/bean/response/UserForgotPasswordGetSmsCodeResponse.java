/*
 * Carries one success flag for an SMS code request and round-trips it through a Parcel as a single
 * byte, with CREATOR calling the protected constructor to rebuild it.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通过手机号获取验证码
 */
public class UserForgotPasswordGetSmsCodeResponse implements Parcelable {
    /**
     * 是否成功获取
     */
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0; since a new instance starts with isSuccess false,
        // an unset response also reads back as false.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserForgotPasswordGetSmsCodeResponse() {
    }

    protected UserForgotPasswordGetSmsCodeResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserForgotPasswordGetSmsCodeResponse> CREATOR = new Parcelable.Creator<UserForgotPasswordGetSmsCodeResponse>() {
        @Override
        public UserForgotPasswordGetSmsCodeResponse createFromParcel(Parcel source) {
            return new UserForgotPasswordGetSmsCodeResponse(source);
        }

        @Override
        public UserForgotPasswordGetSmsCodeResponse[] newArray(int size) {
            return new UserForgotPasswordGetSmsCodeResponse[size];
        }
    };
}
