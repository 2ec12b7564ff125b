/*
 * Gson target holding a UserForgotPasswordGetSmsCodeResponse object under that JSON key, or an
 * ErrorResponse under its own key; both fields are public and parsing may leave either one null.
 * The object is Parcelable so it can be passed between Android components.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.UserForgotPasswordGetSmsCodeResponse;

public class UserForgotPasswordGetSmsCode implements Parcelable {

    @SerializedName("UserForgotPasswordGetSmsCodeResponse")
    public UserForgotPasswordGetSmsCodeResponse userForgotPasswordGetSmsCodeResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The success part goes first and the error part second; the constructor reads them back
        // in this order using each type's class loader.
        dest.writeParcelable(this.userForgotPasswordGetSmsCodeResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public UserForgotPasswordGetSmsCode() {
    }

    protected UserForgotPasswordGetSmsCode(Parcel in) {
        this.userForgotPasswordGetSmsCodeResponse = in.readParcelable(UserForgotPasswordGetSmsCodeResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserForgotPasswordGetSmsCode> CREATOR = new Parcelable.Creator<UserForgotPasswordGetSmsCode>() {
        @Override
        public UserForgotPasswordGetSmsCode createFromParcel(Parcel source) {
            return new UserForgotPasswordGetSmsCode(source);
        }

        @Override
        public UserForgotPasswordGetSmsCode[] newArray(int size) {
            return new UserForgotPasswordGetSmsCode[size];
        }
    };
}
