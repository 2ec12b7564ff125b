/*
 * Declares a Parcelable with no fields. writeToParcel adds nothing, and CREATOR builds a fresh
 * default instance from any Parcel it is given.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTeacherClass implements Parcelable{

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public SearchTeacherClass() {
    }

    /**
     * Reads nothing, matching writeToParcel, so the Parcel position stays where the writer left
     * it.
     */
    protected SearchTeacherClass(Parcel in) {
    }

    public static final Parcelable.Creator<SearchTeacherClass> CREATOR = new Parcelable.Creator<SearchTeacherClass>() {
        @Override
        public SearchTeacherClass createFromParcel(Parcel source) {
            return new SearchTeacherClass(source);
        }

        @Override
        public SearchTeacherClass[] newArray(int size) {
            return new SearchTeacherClass[size];
        }
    };
}
