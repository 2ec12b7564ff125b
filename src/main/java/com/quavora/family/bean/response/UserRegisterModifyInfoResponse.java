/*
 * Parcelable result of the user info update that wraps one User, which is flattened and rebuilt as
 * a nested Parcelable.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.User;

/**
 * 修改用户信息
 */
public class UserRegisterModifyInfoResponse implements Parcelable {
    public User user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hands the User to its own Parcelable code and passes the caller's flags through
        // unchanged.
        dest.writeParcelable(this.user, flags);
    }

    public UserRegisterModifyInfoResponse() {
    }

    protected UserRegisterModifyInfoResponse(Parcel in) {
        // User's class loader lets readParcelable find the User CREATOR; this read must stay in
        // step with the single write in writeToParcel.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<UserRegisterModifyInfoResponse> CREATOR = new Creator<UserRegisterModifyInfoResponse>() {
        @Override
        public UserRegisterModifyInfoResponse createFromParcel(Parcel source) {
            return new UserRegisterModifyInfoResponse(source);
        }

        @Override
        public UserRegisterModifyInfoResponse[] newArray(int size) {
            return new UserRegisterModifyInfoResponse[size];
        }
    };
}
