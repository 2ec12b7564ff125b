/*
 * Envelope that Gson fills from a JSON object with a DynamicGetMineListResponse key, an
 * ErrorResponse key, or both; an absent key leaves its field null. The two members are parceled as
 * nested Parcelables, payload before error, and read back in that order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.DynamicGetMineListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class DynamicGetMineList implements Parcelable {
    /**
     * The field name and the JSON key differ in the case of the first letter, so the annotation
     * supplies the exact key Gson expects.
     */
    @SerializedName("DynamicGetMineListResponse")
    public DynamicGetMineListResponse dynamicGetMineListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is preceded by its class name in the Parcel, which lets the reader
        // instantiate the right type.
        dest.writeParcelable(this.dynamicGetMineListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public DynamicGetMineList() {
    }

    protected DynamicGetMineList(Parcel in) {
        // The loader from DynamicGetMineListResponse resolves the stored class name. The two reads
        // must follow the write order, payload and then error.
        this.dynamicGetMineListResponse = in.readParcelable(DynamicGetMineListResponse.class
                .getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicGetMineList> CREATOR = new Parcelable
            .Creator<DynamicGetMineList>() {
        @Override
        public DynamicGetMineList createFromParcel(Parcel source) {
            return new DynamicGetMineList(source);
        }

        @Override
        public DynamicGetMineList[] newArray(int size) {
            return new DynamicGetMineList[size];
        }
    };
}
