/*
 * Parcels a class's numeric id and name so the row can be passed between Android components,
 * writing and reading the two fields in one fixed order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class row of a grade, picked by position from the class wheel.
 */
public class ClassInfo implements Parcelable {

    public int classId;
    public String className;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the string, and the Parcel constructor reads them in that
        // order; changing one side alone corrupts both fields.
        dest.writeInt(this.classId);
        dest.writeString(this.className);
    }

    public ClassInfo() {
    }

    protected ClassInfo(Parcel in) {
        this.classId = in.readInt();
        this.className = in.readString();
    }

    public static final Parcelable.Creator<ClassInfo> CREATOR = new Parcelable.Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel source) {
            return new ClassInfo(source);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };
}
