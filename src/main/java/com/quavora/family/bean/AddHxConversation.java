/*
 * Wraps a reply that Gson fills from a JSON object keyed "ErrorResponse" and
 * "HxConversationAddResponse", keeping each part as its own field. A key missing from the JSON
 * leaves its field null. The pair is Parcelable, with each part nested as its own Parcelable.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.HxConversationAddResponse;

public class AddHxConversation implements Parcelable {

    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
    @SerializedName("HxConversationAddResponse")
    public HxConversationAddResponse hxConversationAddResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both nested objects are written with flags 0 rather than the incoming flags. The error
        // part is written first, so the constructor must read it first.
        dest.writeParcelable(this.errorResponse, 0);
        dest.writeParcelable(this.hxConversationAddResponse, 0);
    }

    public AddHxConversation() {
    }

    protected AddHxConversation(Parcel in) {
        // Each read passes the nested type's own class loader so the Parcel can create that class
        // while unmarshalling.
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
        this.hxConversationAddResponse = in.readParcelable(HxConversationAddResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddHxConversation> CREATOR = new Parcelable.Creator<AddHxConversation>() {
        @Override
        public AddHxConversation createFromParcel(Parcel source) {
            return new AddHxConversation(source);
        }

        @Override
        public AddHxConversation[] newArray(int size) {
            return new AddHxConversation[size];
        }
    };
}
