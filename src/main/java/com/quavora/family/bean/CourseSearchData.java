/*
 * Holds one page of course search results: a list of RecommendCourse plus a flag for whether
 * another page follows. Both travel through a Parcel, the flag first and then the list.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 搜索课程
 */
public class CourseSearchData implements Parcelable {

    public boolean hasNext;//是否有下一页
    public ArrayList<RecommendCourse> courses;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a single byte, 1 or 0, and the constructor treats any non-zero
        // byte as true.
        dest.writeByte(hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.courses);
    }

    public CourseSearchData() {
    }

    protected CourseSearchData(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // A null courses list is written as length -1 and restored as null rather than empty, so
        // code reading courses after unparceling still needs a null check.
        this.courses = in.createTypedArrayList(RecommendCourse.CREATOR);
    }

    public static final Parcelable.Creator<CourseSearchData> CREATOR = new Parcelable.Creator<CourseSearchData>() {
        @Override
        public CourseSearchData createFromParcel(Parcel source) {
            return new CourseSearchData(source);
        }

        @Override
        public CourseSearchData[] newArray(int size) {
            return new CourseSearchData[size];
        }
    };
}
