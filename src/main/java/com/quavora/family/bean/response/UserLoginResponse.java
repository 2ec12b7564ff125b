/*
 * Holds one user entry and round-trips it through a Parcel as a nested Parcelable, so the login
 * result can be handed between components; CREATOR rebuilds it.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.User;

/**
 * 用户登录
 */
public class UserLoginResponse implements Parcelable {
    /**
     * 用户信息
     */
    public User user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The user object's class name is written before its fields, which is why the constructor
        // reads it back with User's class loader; a null user stays null.
        dest.writeParcelable(this.user, flags);
    }

    public UserLoginResponse() {
    }

    protected UserLoginResponse(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserLoginResponse> CREATOR = new Parcelable.Creator<UserLoginResponse>() {
        @Override
        public UserLoginResponse createFromParcel(Parcel source) {
            return new UserLoginResponse(source);
        }

        @Override
        public UserLoginResponse[] newArray(int size) {
            return new UserLoginResponse[size];
        }
    };
}
