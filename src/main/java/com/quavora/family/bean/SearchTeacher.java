/*
 * Holds a list of SearchTeacherClass items and an isExpend flag that, per its comment, tells
 * whether the course list is expanded. Both are carried through a Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchTeacher implements Parcelable{
    public ArrayList<SearchTeacherClass> searchTeacherClasses;
    public boolean isExpend; //课程列表是否展开

    public SearchTeacher() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before the flag, so the constructor reads the typed list first and
        // the byte second. The flag is stored as 1 or 0.
        dest.writeTypedList(this.searchTeacherClasses);
        dest.writeByte(this.isExpend ? (byte) 1 : (byte) 0);
    }

    protected SearchTeacher(Parcel in) {
        this.searchTeacherClasses = in.createTypedArrayList(SearchTeacherClass.CREATOR);
        this.isExpend = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SearchTeacher> CREATOR = new Parcelable.Creator<SearchTeacher>() {
        @Override
        public SearchTeacher createFromParcel(Parcel source) {
            return new SearchTeacher(source);
        }

        @Override
        public SearchTeacher[] newArray(int size) {
            return new SearchTeacher[size];
        }
    };
}
