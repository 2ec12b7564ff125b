/*
 * Carries one name string through a Parcel. writeToParcel writes it, and the Parcel constructor,
 * called by CREATOR, reads it back.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class NameParam implements Parcelable {

    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    public NameParam() {
    }

    protected NameParam(Parcel in) {
        // readString returns null when a null name was written, so name may be null afterwards.
        this.name = in.readString();
    }

    public static final Parcelable.Creator<NameParam> CREATOR = new Parcelable.Creator<NameParam>() {
        @Override
        public NameParam createFromParcel(Parcel source) {
            return new NameParam(source);
        }

        @Override
        public NameParam[] newArray(int size) {
            return new NameParam[size];
        }
    };
}
