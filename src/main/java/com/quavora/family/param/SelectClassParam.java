/*
 * Carries one int position through a Parcel. writeToParcel writes it and the Parcel constructor,
 * which CREATOR calls, restores it.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectClassParam implements Parcelable {

    public int position;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
    }

    public SelectClassParam() {
    }

    protected SelectClassParam(Parcel in) {
        // Reads the single int; an instance made with the no-arg constructor sends position 0.
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<SelectClassParam> CREATOR = new Parcelable.Creator<SelectClassParam>() {
        @Override
        public SelectClassParam createFromParcel(Parcel source) {
            return new SelectClassParam(source);
        }

        @Override
        public SelectClassParam[] newArray(int size) {
            return new SelectClassParam[size];
        }
    };
}
