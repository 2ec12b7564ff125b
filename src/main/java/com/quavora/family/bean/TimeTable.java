/*
 * Parcelable holder of one day's date string and its list of Course slots. The list is written
 * with writeTypedList and rebuilt through Course.CREATOR, so Course must itself be Parcelable and
 * keep its own read and write orders matched.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One weekday of the timetable: its date (yyyy-MM-dd) and its slots in order.
 */
public class TimeTable implements Parcelable {

    public String courseDate;
    public ArrayList<Course> courses;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseDate);
        dest.writeTypedList(this.courses);
    }

    public TimeTable() {
    }

    protected TimeTable(Parcel in) {
        this.courseDate = in.readString();
        // createTypedArrayList gives null when a null list was written, so courses may still be
        // null after the trip.
        this.courses = in.createTypedArrayList(Course.CREATOR);
    }

    public static final Parcelable.Creator<TimeTable> CREATOR = new Parcelable.Creator<TimeTable>() {
        @Override
        public TimeTable createFromParcel(Parcel source) {
            return new TimeTable(source);
        }

        @Override
        public TimeTable[] newArray(int size) {
            return new TimeTable[size];
        }
    };
}
