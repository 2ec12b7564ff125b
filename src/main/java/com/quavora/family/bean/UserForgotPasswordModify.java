/*
 * Pairs the parsed UserForgotPasswordModifyResponse object with an ErrorResponse, each bound to
 * its JSON key by @SerializedName, and lets the pair cross a Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.UserForgotPasswordModifyResponse;

public class UserForgotPasswordModify implements Parcelable {

    @SerializedName("UserForgotPasswordModifyResponse")
    public UserForgotPasswordModifyResponse userForgotPasswordModifyResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name before its data so readParcelable can
        // pick the right creator; a null is stored as a marker and read back as null.
        dest.writeParcelable(this.userForgotPasswordModifyResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public UserForgotPasswordModify() {
    }

    protected UserForgotPasswordModify(Parcel in) {
        // The order must match writeToParcel: response first, then error.
        this.userForgotPasswordModifyResponse = in.readParcelable(UserForgotPasswordModifyResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserForgotPasswordModify> CREATOR = new Parcelable.Creator<UserForgotPasswordModify>() {
        @Override
        public UserForgotPasswordModify createFromParcel(Parcel source) {
            return new UserForgotPasswordModify(source);
        }

        @Override
        public UserForgotPasswordModify[] newArray(int size) {
            return new UserForgotPasswordModify[size];
        }
    };
}
