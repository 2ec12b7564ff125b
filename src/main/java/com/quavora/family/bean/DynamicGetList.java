/*
 * Holds the reply to a dynamic list request as Gson reads it: a success payload under
 * DynamicGetListResponse or an error under ErrorResponse, each null when its key is missing.
 * writeToParcel and the Parcel constructor move the pair in the order payload, then error.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.DynamicGetListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class DynamicGetList implements Parcelable {
    /**
     * Parsed from the JSON key named in the annotation, not from the field name.
     */
    @SerializedName("DynamicGetListResponse")
    public DynamicGetListResponse dynamicGetListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null members are allowed here: writeParcelable records a null marker that readParcelable
        // restores as null.
        dest.writeParcelable(this.dynamicGetListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public DynamicGetList() {
    }

    protected DynamicGetList(Parcel in) {
        this.dynamicGetListResponse = in.readParcelable(DynamicGetListResponse.class
                .getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android locates this CREATOR to rebuild the envelope from a Parcel.
     */
    public static final Parcelable.Creator<DynamicGetList> CREATOR = new Parcelable.Creator<DynamicGetList>
            () {
        @Override
        public DynamicGetList createFromParcel(Parcel source) {
            return new DynamicGetList(source);
        }

        @Override
        public DynamicGetList[] newArray(int size) {
            return new DynamicGetList[size];
        }
    };
}
