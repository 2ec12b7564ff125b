/*
 * Wraps one server reply decoded by Gson for deleting a conversation, holding either its response
 * object or an error object under the annotated JSON keys, and carries that pair through a Parcel.
 * The two fields are written with flags 0 and read back in the same order, response first, each
 * with its own class loader.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.HxConversationDeleteResponse;

public class HxConversationDelete implements Parcelable {

    @SerializedName("HxConversationDeleteResponse")
    public HxConversationDeleteResponse hxConversationDeleteResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is stored as a null marker, so a reply that carries only an error is
        // restored with this field null.
        dest.writeParcelable(this.hxConversationDeleteResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public HxConversationDelete() {
    }

    protected HxConversationDelete(Parcel in) {
        this.hxConversationDeleteResponse = in.readParcelable(HxConversationDeleteResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HxConversationDelete> CREATOR = new Parcelable.Creator<HxConversationDelete>() {
        @Override
        public HxConversationDelete createFromParcel(Parcel source) {
            return new HxConversationDelete(source);
        }

        @Override
        public HxConversationDelete[] newArray(int size) {
            return new HxConversationDelete[size];
        }
    };
}
