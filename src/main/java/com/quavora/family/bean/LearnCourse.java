/*
 * Holds one course's name and id together with two float scores, the average and the latest, and
 * moves them through a Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnCourse implements Parcelable {

    public float averageScore;
    public int courseId;
    public String courseName;
    public float lastScore;

    public LearnCourse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor must match the order averageScore, courseId, courseName, lastScore.
        // Reading a float where an int was written gives a wrong value instead of an error.
        dest.writeFloat(this.averageScore);
        dest.writeInt(this.courseId);
        dest.writeString(this.courseName);
        dest.writeFloat(this.lastScore);
    }

    protected LearnCourse(Parcel in) {
        this.averageScore = in.readFloat();
        this.courseId = in.readInt();
        this.courseName = in.readString();
        this.lastScore = in.readFloat();
    }

    public static final Parcelable.Creator<LearnCourse> CREATOR = new Parcelable.Creator<LearnCourse>() {
        @Override
        public LearnCourse createFromParcel(Parcel source) {
            return new LearnCourse(source);
        }

        @Override
        public LearnCourse[] newArray(int size) {
            return new LearnCourse[size];
        }
    };
}
