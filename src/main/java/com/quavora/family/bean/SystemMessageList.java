/*
 * Envelope for a Gson reply keyed by SystemMessageListResponse or ErrorResponse, made Parcelable
 * so it can be handed between Android components. Each field is written as a nested Parcelable and
 * read back in the same order with its own class loader.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.SystemMessageListResponse;

public class SystemMessageList implements Parcelable {

    @SerializedName("SystemMessageListResponse")
    public SystemMessageListResponse systemMessageListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null response or error is written as a null marker and comes back null, so callers can
        // still test which of the two keys the JSON filled.
        dest.writeParcelable(this.systemMessageListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public SystemMessageList() {
    }

    protected SystemMessageList(Parcel in) {
        this.systemMessageListResponse = in.readParcelable(SystemMessageListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<SystemMessageList> CREATOR = new Parcelable.Creator<SystemMessageList>() {
        @Override
        public SystemMessageList createFromParcel(Parcel source) {
            return new SystemMessageList(source);
        }

        @Override
        public SystemMessageList[] newArray(int size) {
            return new SystemMessageList[size];
        }
    };
}
