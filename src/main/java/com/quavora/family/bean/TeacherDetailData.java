/*
 * Groups a Teacher with its comment score counts, recommended courses and history entries, and
 * moves them through a Parcel. The write order is teacher, courses, histories, then score counts,
 * which differs from the field order. The constructor reads in exactly that write order, so any
 * new field must be added at the same position in both.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TeacherDetailData implements Parcelable {

    public Teacher teacher;
    public CommentScoreCount commentScoreCount;
    public ArrayList<RecommendCourse> courses;
    public ArrayList<TeacherHistory> teacherHistories;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.teacher, flags);
        dest.writeTypedList(this.courses);
        dest.writeTypedList(this.teacherHistories);
        // commentScoreCount is read back last, so it must also stay last here.
        dest.writeParcelable(this.commentScoreCount, flags);
    }

    public TeacherDetailData() {
    }

    protected TeacherDetailData(Parcel in) {
        this.teacher = in.readParcelable(Teacher.class.getClassLoader());
        this.courses = in.createTypedArrayList(RecommendCourse.CREATOR);
        this.teacherHistories = in.createTypedArrayList(TeacherHistory.CREATOR);
        this.commentScoreCount = in.readParcelable(CommentScoreCount.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeacherDetailData> CREATOR = new Parcelable.Creator<TeacherDetailData>() {
        @Override
        public TeacherDetailData createFromParcel(Parcel source) {
            return new TeacherDetailData(source);
        }

        @Override
        public TeacherDetailData[] newArray(int size) {
            return new TeacherDetailData[size];
        }
    };
}
