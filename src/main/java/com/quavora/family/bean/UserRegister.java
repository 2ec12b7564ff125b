/*
 * Gson envelope keyed by UserRegisterResponse or ErrorResponse, made Parcelable with its two
 * fields written and read in the same order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.UserRegisterResponse;

public class UserRegister implements Parcelable {

    @SerializedName("UserRegisterResponse")
    public UserRegisterResponse userRegisterResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is recorded as null and read back as null.
        dest.writeParcelable(this.userRegisterResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public UserRegister() {
    }

    protected UserRegister(Parcel in) {
        this.userRegisterResponse = in.readParcelable(UserRegisterResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Creator is the nested Parcelable.Creator type, usable here without the Parcelable qualifier
     * because the class implements Parcelable.
     */
    public static final Creator<UserRegister> CREATOR = new Creator<UserRegister>() {
        @Override
        public UserRegister createFromParcel(Parcel source) {
            return new UserRegister(source);
        }

        @Override
        public UserRegister[] newArray(int size) {
            return new UserRegister[size];
        }
    };
}
