/*
 * Holds the outcome parsed from JSON, a UserModifyPasswordResponse under that key or an
 * ErrorResponse under its key, and moves the pair through a Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.UserModifyPasswordResponse;

public class UserModifyPassword implements Parcelable {

    @SerializedName("UserModifyPasswordResponse")
    public UserModifyPasswordResponse userModifyPasswordResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are always written, null or not, so the constructor can read two entries
        // unconditionally.
        dest.writeParcelable(this.userModifyPasswordResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public UserModifyPassword() {
    }

    protected UserModifyPassword(Parcel in) {
        // Each read passes the concrete class's loader, which is needed to find that type's
        // CREATOR.
        this.userModifyPasswordResponse = in.readParcelable(UserModifyPasswordResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserModifyPassword> CREATOR = new Parcelable.Creator<UserModifyPassword>() {
        @Override
        public UserModifyPassword createFromParcel(Parcel source) {
            return new UserModifyPassword(source);
        }

        @Override
        public UserModifyPassword[] newArray(int size) {
            return new UserModifyPassword[size];
        }
    };
}
