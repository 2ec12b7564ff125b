/*
 * Holds a parsed reply in which Gson sets praiseDynamicAddsResponse from the
 * "PraiseDynamicAddsResponse" key or errorResponse from the "ErrorResponse" key. A missing key
 * leaves its field null. The object travels through a Parcel as two nested Parcelables, response
 * first and error second.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.PraiseDynamicAddsResponse;

public class PraiseDynamicAdds implements Parcelable{

    @SerializedName("PraiseDynamicAddsResponse")
    public PraiseDynamicAddsResponse praiseDynamicAddsResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.praiseDynamicAddsResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public PraiseDynamicAdds() {
    }

    protected PraiseDynamicAdds(Parcel in) {
        // Each read passes the class loader of the expected type so readParcelable can find the
        // stored object's CREATOR. The reads must follow the write order: response, then error.
        this.praiseDynamicAddsResponse = in.readParcelable(PraiseDynamicAddsResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<PraiseDynamicAdds> CREATOR = new Parcelable.Creator<PraiseDynamicAdds>() {
        @Override
        public PraiseDynamicAdds createFromParcel(Parcel source) {
            return new PraiseDynamicAdds(source);
        }

        @Override
        public PraiseDynamicAdds[] newArray(int size) {
            return new PraiseDynamicAdds[size];
        }
    };
}
