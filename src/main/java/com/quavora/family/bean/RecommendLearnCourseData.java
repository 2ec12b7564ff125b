/*
 * Holds one page of courses plus a hasNext flag and passes both through a Parcel, with the list
 * written as typed RecommendCourse entries.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RecommendLearnCourseData implements Parcelable {
    public boolean hasNext;
    public ArrayList<RecommendCourse> courses;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        // writeTypedList stores the list size and then writes each course through its own
        // writeToParcel. A null list is recorded as such, so createTypedArrayList returns null
        // rather than an empty list.
        dest.writeTypedList(this.courses);
    }

    public RecommendLearnCourseData() {
    }

    protected RecommendLearnCourseData(Parcel in) {
        this.hasNext = in.readByte() != 0;
        this.courses = in.createTypedArrayList(RecommendCourse.CREATOR);
    }

    public static final Parcelable.Creator<RecommendLearnCourseData> CREATOR = new Parcelable.Creator<RecommendLearnCourseData>() {
        @Override
        public RecommendLearnCourseData createFromParcel(Parcel source) {
            return new RecommendLearnCourseData(source);
        }

        @Override
        public RecommendLearnCourseData[] newArray(int size) {
            return new RecommendLearnCourseData[size];
        }
    };
}
