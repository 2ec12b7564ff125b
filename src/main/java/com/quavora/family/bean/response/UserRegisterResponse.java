/*
 * Parcelable wrapper for a registration reply holding one User, written with writeParcelable and
 * read back with User's class loader; a null user is carried as null.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.User;

/**
 * 用户注册
 */
public class UserRegisterResponse implements Parcelable {
    public User user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
    }

    public UserRegisterResponse() {
    }

    protected UserRegisterResponse(Parcel in) {
        // The class loader passed here must be able to load User, because writeParcelable stored
        // the concrete class name.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<UserRegisterResponse> CREATOR = new Creator<UserRegisterResponse>() {
        @Override
        public UserRegisterResponse createFromParcel(Parcel source) {
            return new UserRegisterResponse(source);
        }

        @Override
        public UserRegisterResponse[] newArray(int size) {
            return new UserRegisterResponse[size];
        }
    };
}
