/*
 * Parcelable holder for a single boolean, isClick. It travels as one byte through writeToParcel
 * and comes back through the Parcel constructor that CREATOR calls.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeChildParam implements Parcelable {


    public boolean isClick;

    public ChangeChildParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is stored as byte 1 or 0, and the Parcel constructor treats any nonzero byte
        // as true.
        dest.writeByte(this.isClick ? (byte) 1 : (byte) 0);
    }

    protected ChangeChildParam(Parcel in) {
        this.isClick = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChangeChildParam> CREATOR = new Parcelable.Creator<ChangeChildParam>() {
        @Override
        public ChangeChildParam createFromParcel(Parcel source) {
            return new ChangeChildParam(source);
        }

        @Override
        public ChangeChildParam[] newArray(int size) {
            return new ChangeChildParam[size];
        }
    };
}
