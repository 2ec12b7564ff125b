/*
 * Wraps one server reply decoded by Gson for fetching conversations, holding either the
 * conversations response or an error object under the annotated JSON keys, and carries it through
 * a Parcel. The caller's flags go to both nested writes, and the constructor reads the fields back
 * with the response first and the error second.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.HxConversationsGetResponse;

public class HxConversationsGet implements Parcelable {

    @SerializedName("HxConversationsGetResponse")
    public HxConversationsGetResponse hxConversationsGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.hxConversationsGetResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public HxConversationsGet() {
    }

    protected HxConversationsGet(Parcel in) {
        // Each class loader lets readParcelable resolve the class name that writeParcelable
        // stored, and a stored null marker gives back null.
        this.hxConversationsGetResponse = in.readParcelable(HxConversationsGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HxConversationsGet> CREATOR = new Parcelable.Creator<HxConversationsGet>() {
        @Override
        public HxConversationsGet createFromParcel(Parcel source) {
            return new HxConversationsGet(source);
        }

        @Override
        public HxConversationsGet[] newArray(int size) {
            return new HxConversationsGet[size];
        }
    };
}
