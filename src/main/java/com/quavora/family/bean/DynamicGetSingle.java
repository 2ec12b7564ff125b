/*
 * Reply envelope for fetching a single dynamic. Gson places the DynamicGetSingleResponse object
 * into the payload field and any ErrorResponse object into the error field. Both are written to a
 * Parcel as nested Parcelables and restored in the same order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.DynamicGetSingleResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class DynamicGetSingle implements Parcelable {
    /**
     * Gson maps this from the key in the annotation, and it stays null when the reply lacks that
     * key.
     */
    @SerializedName("DynamicGetSingleResponse")
    public DynamicGetSingleResponse dynamicGetSingleResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload is written before the error, and the Parcel constructor reads them back in
        // that sequence.
        dest.writeParcelable(this.dynamicGetSingleResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public DynamicGetSingle() {
    }

    protected DynamicGetSingle(Parcel in) {
        // Uses each target class's loader so the framework can resolve the class name recorded by
        // writeParcelable.
        this.dynamicGetSingleResponse = in.readParcelable(DynamicGetSingleResponse.class
                .getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicGetSingle> CREATOR = new Parcelable.Creator<DynamicGetSingle>
            () {
        @Override
        public DynamicGetSingle createFromParcel(Parcel source) {
            return new DynamicGetSingle(source);
        }

        @Override
        public DynamicGetSingle[] newArray(int size) {
            return new DynamicGetSingle[size];
        }
    };
}
