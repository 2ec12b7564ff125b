/*
 * Holds one exam result, with the course, exam and student names, the exam time as a string and a
 * float score, and moves it through a Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnExamScore implements Parcelable {

    public String courseName;
    public String examName;
    public float examScore;
    public String examTime;
    public String studentName;

    public LearnExamScore() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The float score sits between strings, so the constructor must read string, string,
        // float, string, string in exactly this order, or every later value is misread.
        dest.writeString(this.courseName);
        dest.writeString(this.examName);
        dest.writeFloat(this.examScore);
        dest.writeString(this.examTime);
        dest.writeString(this.studentName);
    }

    protected LearnExamScore(Parcel in) {
        this.courseName = in.readString();
        this.examName = in.readString();
        this.examScore = in.readFloat();
        this.examTime = in.readString();
        this.studentName = in.readString();
    }

    public static final Parcelable.Creator<LearnExamScore> CREATOR = new Parcelable.Creator<LearnExamScore>() {
        @Override
        public LearnExamScore createFromParcel(Parcel source) {
            return new LearnExamScore(source);
        }

        @Override
        public LearnExamScore[] newArray(int size) {
            return new LearnExamScore[size];
        }
    };
}
