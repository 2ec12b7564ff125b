/*
 * Holds one parsed reply that carries either a PraiseDynamicAddResponse or an ErrorResponse. Gson
 * fills each field from the JSON key named in its annotation, and a field whose key is absent
 * stays null. The Parcelable methods let the object pass between Android components, with
 * writeToParcel and the Parcel constructor handling the two fields in the same order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.PraiseDynamicAddResponse;

public class PraiseDynamicAdd implements Parcelable{

    @SerializedName("PraiseDynamicAddResponse")
    public PraiseDynamicAddResponse praiseDynamicAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker, so the Parcel constructor reads it back as
        // null and the non-null field still shows which kind of reply arrived.
        dest.writeParcelable(this.praiseDynamicAddResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public PraiseDynamicAdd() {
    }

    protected PraiseDynamicAdd(Parcel in) {
        this.praiseDynamicAddResponse = in.readParcelable(PraiseDynamicAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<PraiseDynamicAdd> CREATOR = new Parcelable.Creator<PraiseDynamicAdd>() {
        @Override
        public PraiseDynamicAdd createFromParcel(Parcel source) {
            return new PraiseDynamicAdd(source);
        }

        @Override
        public PraiseDynamicAdd[] newArray(int size) {
            return new PraiseDynamicAdd[size];
        }
    };
}
