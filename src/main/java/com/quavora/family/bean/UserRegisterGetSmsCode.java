/*
 * Holds two Gson-mapped reply objects: one read from the JSON key UserRegisterGetSmsCodeResponse
 * and one from ErrorResponse. Nothing here forces exactly one of them to be set, and Gson leaves a
 * field null when its key is absent. writeToParcel flattens both objects into a Parcel, and
 * CREATOR rebuilds the holder through the Parcel constructor.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.UserRegisterGetSmsCodeResponse;

public class UserRegisterGetSmsCode implements Parcelable {

    @SerializedName("UserRegisterGetSmsCodeResponse")
    public UserRegisterGetSmsCodeResponse userRegisterGetSmsCodeResponse;

    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    /**
     * Gson and callers build instances through this constructor and fill the public fields
     * afterwards.
     */
    public UserRegisterGetSmsCode(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userRegisterGetSmsCodeResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    /**
     * Reads the two objects in the order writeToParcel wrote them. A null field was written as
     * null and comes back null.
     */
    protected UserRegisterGetSmsCode(Parcel in) {
        this.userRegisterGetSmsCodeResponse = in.readParcelable(UserRegisterGetSmsCodeResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserRegisterGetSmsCode> CREATOR = new Parcelable.Creator<UserRegisterGetSmsCode>() {
        @Override
        public UserRegisterGetSmsCode createFromParcel(Parcel source) {
            return new UserRegisterGetSmsCode(source);
        }

        @Override
        public UserRegisterGetSmsCode[] newArray(int size) {
            return new UserRegisterGetSmsCode[size];
        }
    };
}
