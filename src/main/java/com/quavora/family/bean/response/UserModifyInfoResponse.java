/*
 * Holds one user entry with the modified information and moves it through a Parcel as a nested
 * Parcelable, rebuilt by CREATOR via the protected constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.User;

/**
 * 修改用户信息
 */
public class UserModifyInfoResponse implements Parcelable {
    /**
     * 修改后的用户信息
     */
    public User user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on so the nested User receives them when writing itself; a null user is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.user, flags);
    }

    public UserModifyInfoResponse() {
    }

    protected UserModifyInfoResponse(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserModifyInfoResponse> CREATOR = new Parcelable.Creator<UserModifyInfoResponse>() {
        @Override
        public UserModifyInfoResponse createFromParcel(Parcel source) {
            return new UserModifyInfoResponse(source);
        }

        @Override
        public UserModifyInfoResponse[] newArray(int size) {
            return new UserModifyInfoResponse[size];
        }
    };
}
