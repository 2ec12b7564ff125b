/*
 * Holds a list of teachers with a hasNext flag and parcels them as one byte followed by a typed
 * list, in that order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TeacherSearchData implements Parcelable {

    public boolean hasNext;
    public ArrayList<Teacher> teachers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.teachers);
    }

    public TeacherSearchData() {
    }

    protected TeacherSearchData(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // Each Teacher is rebuilt through Teacher.CREATOR, so its nested course list and isExpend
        // flag survive the trip as well; a null list stays null.
        this.teachers = in.createTypedArrayList(Teacher.CREATOR);
    }

    public static final Parcelable.Creator<TeacherSearchData> CREATOR = new Parcelable.Creator<TeacherSearchData>() {
        @Override
        public TeacherSearchData createFromParcel(Parcel source) {
            return new TeacherSearchData(source);
        }

        @Override
        public TeacherSearchData[] newArray(int size) {
            return new TeacherSearchData[size];
        }
    };
}
