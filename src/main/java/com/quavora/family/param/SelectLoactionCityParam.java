/*
 * Parcelable holder for one city string, with the same shape as SelectCityParam but a separate
 * type. writeToParcel writes the string and the Parcel constructor reads it back.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectLoactionCityParam implements Parcelable {

    public String city;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
    }

    public SelectLoactionCityParam() {
    }

    protected SelectLoactionCityParam(Parcel in) {
        // Reads the single string written by writeToParcel; a null city comes back as null.
        this.city = in.readString();
    }

    public static final Parcelable.Creator<SelectLoactionCityParam> CREATOR = new Parcelable.Creator<SelectLoactionCityParam>() {
        @Override
        public SelectLoactionCityParam createFromParcel(Parcel source) {
            return new SelectLoactionCityParam(source);
        }

        @Override
        public SelectLoactionCityParam[] newArray(int size) {
            return new SelectLoactionCityParam[size];
        }
    };
}
