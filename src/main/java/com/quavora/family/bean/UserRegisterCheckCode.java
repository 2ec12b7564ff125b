/*
 * Wraps the parsed UserRegisterCheckCodeResponse and ErrorResponse objects, mapped from their JSON
 * keys by @SerializedName, and passes them through a Parcel. writeToParcel and the Parcel
 * constructor handle the two fields in one fixed order, and CREATOR delegates to that constructor.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.UserRegisterCheckCodeResponse;

public class UserRegisterCheckCode implements Parcelable {

    @SerializedName("UserRegisterCheckCodeResponse")
    public UserRegisterCheckCodeResponse userRegisterCheckCodeResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        // Returning 0 means the flattened contents report no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userRegisterCheckCodeResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public UserRegisterCheckCode() {
    }

    protected UserRegisterCheckCode(Parcel in) {
        // Reads back the response, then the error; passing each class's own loader lets the nested
        // creators be found.
        this.userRegisterCheckCodeResponse = in.readParcelable(UserRegisterCheckCodeResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserRegisterCheckCode> CREATOR = new Parcelable.Creator<UserRegisterCheckCode>() {
        @Override
        public UserRegisterCheckCode createFromParcel(Parcel source) {
            return new UserRegisterCheckCode(source);
        }

        @Override
        public UserRegisterCheckCode[] newArray(int size) {
            return new UserRegisterCheckCode[size];
        }
    };
}
