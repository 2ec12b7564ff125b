/*
 * Carries one nation string through a Parcel. The no-arg constructor is declared before the field,
 * but that order has no effect on parceling.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectNationParam implements Parcelable {

    public SelectNationParam() {
    }

    public String nation;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nation);
    }

    protected SelectNationParam(Parcel in) {
        // Reads the one string writeToParcel wrote; null is kept as null.
        this.nation = in.readString();
    }

    public static final Parcelable.Creator<SelectNationParam> CREATOR = new Parcelable.Creator<SelectNationParam>() {
        @Override
        public SelectNationParam createFromParcel(Parcel source) {
            return new SelectNationParam(source);
        }

        @Override
        public SelectNationParam[] newArray(int size) {
            return new SelectNationParam[size];
        }
    };
}
