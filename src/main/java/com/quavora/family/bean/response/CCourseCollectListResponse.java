/*
 * Carries a list of RecommendCourse items and makes it Parcelable. writeToParcel uses
 * writeTypedList, so each element is written through its own writeToParcel, and the constructor
 * called by CREATOR rebuilds the list element by element with RecommendCourse.CREATOR.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.RecommendCourse;

import java.util.ArrayList;

public class CCourseCollectListResponse implements Parcelable {

    public ArrayList<RecommendCourse> courses;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(courses);
    }

    public CCourseCollectListResponse() {
    }

    protected CCourseCollectListResponse(Parcel in) {
        // A list written as null comes back null here, not as an empty list, so readers should
        // check for null before iterating.
        this.courses = in.createTypedArrayList(RecommendCourse.CREATOR);
    }

    public static final Parcelable.Creator<CCourseCollectListResponse> CREATOR = new Parcelable.Creator<CCourseCollectListResponse>() {
        @Override
        public CCourseCollectListResponse createFromParcel(Parcel source) {
            return new CCourseCollectListResponse(source);
        }

        @Override
        public CCourseCollectListResponse[] newArray(int size) {
            return new CCourseCollectListResponse[size];
        }
    };
}
