/*
 * Carries a category name and an image string through a Parcel so the category can move between
 * Android components.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Home menu course category, searched for by its name.
 */
public class CourseType implements Parcelable {

    public String courseTypeName;
    public String imageUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written first and the image second, matching the constructor's reads; since
        // both are strings, a mismatch would swap them silently rather than fail.
        dest.writeString(this.courseTypeName);
        dest.writeString(this.imageUrl);
    }

    public CourseType() {
    }

    protected CourseType(Parcel in) {
        this.courseTypeName = in.readString();
        this.imageUrl = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<CourseType> CREATOR = new Parcelable.Creator<CourseType>() {
        @Override
        public CourseType createFromParcel(Parcel source) {
            return new CourseType(source);
        }

        @Override
        public CourseType[] newArray(int size) {
            return new CourseType[size];
        }
    };
}
