/*
 * Carries one birthday string through a Parcel; writeToParcel writes it and the Parcel
 * constructor, reached through CREATOR, restores it.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectBirthParam implements Parcelable {

    public String birthday;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.birthday);
    }

    public SelectBirthParam() {
    }

    protected SelectBirthParam(Parcel in) {
        // The string is passed as it is: no date parsing or checks happen here, and a null stays
        // null.
        this.birthday = in.readString();
    }

    public static final Parcelable.Creator<SelectBirthParam> CREATOR = new Parcelable.Creator<SelectBirthParam>() {
        @Override
        public SelectBirthParam createFromParcel(Parcel source) {
            return new SelectBirthParam(source);
        }

        @Override
        public SelectBirthParam[] newArray(int size) {
            return new SelectBirthParam[size];
        }
    };
}
