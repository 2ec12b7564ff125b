/*
 * Parcelable holder for one city string. writeToParcel writes it and the Parcel constructor, via
 * CREATOR, reads it back into a new instance.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectCityParam implements Parcelable {
    public String city;

    public SelectCityParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
    }

    protected SelectCityParam(Parcel in) {
        // Must read exactly what writeToParcel wrote, a single string that may be null.
        this.city = in.readString();
    }

    public static final Parcelable.Creator<SelectCityParam> CREATOR = new Parcelable.Creator<SelectCityParam>() {
        @Override
        public SelectCityParam createFromParcel(Parcel source) {
            return new SelectCityParam(source);
        }

        @Override
        public SelectCityParam[] newArray(int size) {
            return new SelectCityParam[size];
        }
    };
}
