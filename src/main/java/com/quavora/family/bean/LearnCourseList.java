package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.LearnCourseListResponse;

/**
 * Gson envelope for the learned course list call. A key missing from the JSON leaves its field
 * null, and null fields round-trip.
 */
public class LearnCourseList implements Parcelable {

    @SerializedName("LearnCourseListResponse")
    public LearnCourseListResponse learnCourseListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed through. Response first, error second, the same order the
        // constructor reads them.
        dest.writeParcelable(this.learnCourseListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public LearnCourseList() {
    }

    protected LearnCourseList(Parcel in) {
        this.learnCourseListResponse = in.readParcelable(LearnCourseListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<LearnCourseList> CREATOR = new Parcelable.Creator<LearnCourseList>() {
        @Override
        public LearnCourseList createFromParcel(Parcel source) {
            return new LearnCourseList(source);
        }

        @Override
        public LearnCourseList[] newArray(int size) {
            return new LearnCourseList[size];
        }
    };
}
