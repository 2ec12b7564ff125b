/*
 * Parcelable weekday entry of a picker, holding an index, a label and a chosen flag, written and
 * read in the same field order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Weekday row of the wished class time picker. id is the index in its list.
 */
public class Week implements Parcelable {

    public int id;
    public String weekDay;
    public boolean isSelect;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.weekDay);
        // isSelect travels as one byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public Week() {
    }

    protected Week(Parcel in) {
        this.id = in.readInt();
        this.weekDay = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Week> CREATOR = new Parcelable.Creator<Week>() {
        @Override
        public Week createFromParcel(Parcel source) {
            return new Week(source);
        }

        @Override
        public Week[] newArray(int size) {
            return new Week[size];
        }
    };
}
