/*
 * Envelope for a Gson reply that holds a UserModifyInfoResponse object or an ErrorResponse under
 * those exact JSON keys. Both are parcelled as nested objects so the envelope can be put in a
 * Bundle.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.UserModifyInfoResponse;

public class UserModifyInfo implements Parcelable {

    @SerializedName("UserModifyInfoResponse")
    public UserModifyInfoResponse userModifyInfoResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userModifyInfoResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public UserModifyInfo() {
    }

    protected UserModifyInfo(Parcel in) {
        // Renaming a Java field does not affect JSON mapping because of @SerializedName, but
        // reordering these reads without also reordering the writes breaks unparcelling.
        this.userModifyInfoResponse = in.readParcelable(UserModifyInfoResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserModifyInfo> CREATOR = new Parcelable.Creator<UserModifyInfo>() {
        @Override
        public UserModifyInfo createFromParcel(Parcel source) {
            return new UserModifyInfo(source);
        }

        @Override
        public UserModifyInfo[] newArray(int size) {
            return new UserModifyInfo[size];
        }
    };
}
