/*
 * Reply envelope for publishing a dynamic, with a success payload and an error object that Gson
 * binds to their JSON keys. Both are flattened to a Parcel as nested Parcelables, payload first,
 * and the Parcel constructor restores them in that order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.DynamicPublishResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class DynamicPublish implements Parcelable {
    /**
     * Bound to the DynamicPublishResponse key, and null when the JSON reply does not contain it.
     */
    @SerializedName("DynamicPublishResponse")
    public DynamicPublishResponse dynamicPublishResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.dynamicPublishResponse, flags);
        // A null error is written as a null marker, so a reply without an error still round-trips.
        dest.writeParcelable(this.errorResponse, flags);
    }

    public DynamicPublish() {
    }

    protected DynamicPublish(Parcel in) {
        this.dynamicPublishResponse = in.readParcelable(DynamicPublishResponse.class
                .getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild the envelope, and newArray backs typed arrays of it.
     */
    public static final Parcelable.Creator<DynamicPublish> CREATOR = new Parcelable.Creator<DynamicPublish>
            () {
        @Override
        public DynamicPublish createFromParcel(Parcel source) {
            return new DynamicPublish(source);
        }

        @Override
        public DynamicPublish[] newArray(int size) {
            return new DynamicPublish[size];
        }
    };
}
