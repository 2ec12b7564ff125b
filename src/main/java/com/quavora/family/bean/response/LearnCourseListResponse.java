/*
 * Wraps a list of course items and copies it through a Parcel with typed-list calls, so CREATOR
 * can rebuild the response with each item made by LearnCourse.CREATOR.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.LearnCourse;

import java.util.ArrayList;

/**
 * 课程列表
 */
public class LearnCourseListResponse implements Parcelable {

    /**
     * 课程列表
     */
    public ArrayList<LearnCourse> learnCourses;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each item without class names; a null
        // list is stored as count -1 and comes back as null, not as an empty list.
        dest.writeTypedList(this.learnCourses);
    }

    public LearnCourseListResponse() {
    }

    protected LearnCourseListResponse(Parcel in) {
        this.learnCourses = in.createTypedArrayList(LearnCourse.CREATOR);
    }

    public static final Parcelable.Creator<LearnCourseListResponse> CREATOR = new Parcelable.Creator<LearnCourseListResponse>() {
        @Override
        public LearnCourseListResponse createFromParcel(Parcel source) {
            return new LearnCourseListResponse(source);
        }

        @Override
        public LearnCourseListResponse[] newArray(int size) {
            return new LearnCourseListResponse[size];
        }
    };
}
