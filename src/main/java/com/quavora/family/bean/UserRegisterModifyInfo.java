/*
 * Pairs a UserRegisterModifyInfoResponse read from the JSON key of the same name with an
 * ErrorResponse read from ErrorResponse, and makes the pair Parcelable. Either field may stay null
 * after parsing, because Gson fills only the keys that are present. writeToParcel writes the
 * success object first and the error object second, and the protected constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.UserRegisterModifyInfoResponse;

public class UserRegisterModifyInfo implements Parcelable {

    @SerializedName("UserRegisterModifyInfoResponse")
    public UserRegisterModifyInfoResponse userRegisterModifyInfoResponse;

    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public UserRegisterModifyInfo(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userRegisterModifyInfoResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    /**
     * The read order must mirror writeToParcel. Each readParcelable is given the class loader of
     * its nested type so the Parcel can locate that type's CREATOR.
     */
    protected UserRegisterModifyInfo(Parcel in) {
        this.userRegisterModifyInfoResponse = in.readParcelable(UserRegisterModifyInfoResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserRegisterModifyInfo> CREATOR = new Parcelable.Creator<UserRegisterModifyInfo>() {
        @Override
        public UserRegisterModifyInfo createFromParcel(Parcel source) {
            return new UserRegisterModifyInfo(source);
        }

        @Override
        public UserRegisterModifyInfo[] newArray(int size) {
            return new UserRegisterModifyInfo[size];
        }
    };
}
