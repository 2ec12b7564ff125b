/*
 * Parcelable holder for one province string. writeToParcel writes it, and the Parcel constructor,
 * which CREATOR calls, restores it.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectProvinceParam implements Parcelable {

    public String province;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province);
    }

    public SelectProvinceParam() {
    }

    protected SelectProvinceParam(Parcel in) {
        // Reads exactly the single string written; a null province stays null after the trip.
        this.province = in.readString();
    }

    public static final Parcelable.Creator<SelectProvinceParam> CREATOR = new Parcelable.Creator<SelectProvinceParam>() {
        @Override
        public SelectProvinceParam createFromParcel(Parcel source) {
            return new SelectProvinceParam(source);
        }

        @Override
        public SelectProvinceParam[] newArray(int size) {
            return new SelectProvinceParam[size];
        }
    };
}
