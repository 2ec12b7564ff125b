/*
 * Carries one success flag for a password reset and passes it through a Parcel as one byte;
 * writeToParcel and the Parcel constructor mirror each other exactly.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 忘记密码设置密码
 */
public class UserForgotPasswordModifyResponse implements Parcelable {
    /**
     * 是否修改成功
     */
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserForgotPasswordModifyResponse() {
    }

    protected UserForgotPasswordModifyResponse(Parcel in) {
        // Any nonzero byte counts as true, matching the 1 written for true in writeToParcel; this
        // one byte is all the class writes, so nothing more may be read here.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserForgotPasswordModifyResponse> CREATOR = new Parcelable.Creator<UserForgotPasswordModifyResponse>() {
        @Override
        public UserForgotPasswordModifyResponse createFromParcel(Parcel source) {
            return new UserForgotPasswordModifyResponse(source);
        }

        @Override
        public UserForgotPasswordModifyResponse[] newArray(int size) {
            return new UserForgotPasswordModifyResponse[size];
        }
    };
}
