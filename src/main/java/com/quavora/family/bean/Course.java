/*
 * Parcels a timetable slot's start time and course name, both as strings, so slots can be passed
 * between Android components.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One timetable slot. A courseName of "无" marks an empty slot.
 */
public class Course implements Parcelable {

    public String beginTime;
    public String courseName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, beginTime then courseName; both are
        // strings, so a swap would not fail but would silently exchange the values.
        dest.writeString(this.beginTime);
        dest.writeString(this.courseName);
    }

    public Course() {
    }

    protected Course(Parcel in) {
        this.beginTime = in.readString();
        this.courseName = in.readString();
    }

    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
