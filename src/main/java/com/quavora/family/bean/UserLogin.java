/*
 * Gson target for a login reply, holding a UserLoginResponse and an ErrorResponse under the JSON
 * keys named in the annotations. It is also a Parcelable, so the parsed result can be passed on;
 * each part is written with writeParcelable and read back with its own class's loader.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.UserLoginResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class UserLogin implements Parcelable {
    @SerializedName("UserLoginResponse")
    public UserLoginResponse userLoginResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object, so either part may be null and
        // comes back as null.
        dest.writeParcelable(this.userLoginResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public UserLogin() {
    }

    protected UserLogin(Parcel in) {
        this.userLoginResponse = in.readParcelable(UserLoginResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserLogin> CREATOR = new Parcelable.Creator<UserLogin>() {
        @Override
        public UserLogin createFromParcel(Parcel source) {
            return new UserLogin(source);
        }

        @Override
        public UserLogin[] newArray(int size) {
            return new UserLogin[size];
        }
    };
}
