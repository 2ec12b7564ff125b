/*
 * Pairs an int type with a string and moves both through a Parcel, int first, then string. CREATOR
 * rebuilds the pair through the Parcel constructor.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectStringParam implements Parcelable {

    public int type;
    public String string;

    public SelectStringParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // The string follows the int; the Parcel constructor reads in this same order, so swapping
        // either side would misread both fields.
        dest.writeString(this.string);
    }

    protected SelectStringParam(Parcel in) {
        this.type = in.readInt();
        // A null string written above comes back as null here.
        this.string = in.readString();
    }

    public static final Parcelable.Creator<SelectStringParam> CREATOR = new Parcelable.Creator<SelectStringParam>() {
        @Override
        public SelectStringParam createFromParcel(Parcel source) {
            return new SelectStringParam(source);
        }

        @Override
        public SelectStringParam[] newArray(int size) {
            return new SelectStringParam[size];
        }
    };
}
