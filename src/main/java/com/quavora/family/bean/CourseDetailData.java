/*
 * Bundles course info, teacher info and comment-level counts for a course detail into one
 * Parcelable. Each part is written as a nested Parcelable and read back with its own class loader.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程详情
 */
public class CourseDetailData implements Parcelable {
    public RecommendCourse course;//课程信息
    public TeacherInfo teacherInfo;//教师信息
    public CommentScoreCount commentScoreCount;

    public CourseDetailData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's data, so the reader knows what
        // to instantiate. A null field is written as null and read back as null.
        dest.writeParcelable(this.course, flags);
        dest.writeParcelable(this.teacherInfo, flags);
        dest.writeParcelable(this.commentScoreCount, flags);
    }

    protected CourseDetailData(Parcel in) {
        // The class loader lets the framework resolve the stored class name. The three reads
        // follow the write order: course, teacher, counts.
        this.course = in.readParcelable(RecommendCourse.class.getClassLoader());
        this.teacherInfo = in.readParcelable(TeacherInfo.class.getClassLoader());
        this.commentScoreCount = in.readParcelable(CommentScoreCount.class.getClassLoader());
    }

    public static final Parcelable.Creator<CourseDetailData> CREATOR = new Parcelable.Creator<CourseDetailData>() {
        @Override
        public CourseDetailData createFromParcel(Parcel source) {
            return new CourseDetailData(source);
        }

        @Override
        public CourseDetailData[] newArray(int size) {
            return new CourseDetailData[size];
        }
    };
}
