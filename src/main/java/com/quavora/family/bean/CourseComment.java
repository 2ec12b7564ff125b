/*
 * Carries one course comment with ids that tie it to a course, order, teacher, user and period,
 * plus display text and a score. It is flattened to a Parcel as a flat sequence of ints, strings
 * and a float. The Parcel constructor consumes the same sequence, so the two methods form one wire
 * format and must change together.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的课程评论
 */
public class CourseComment implements Parcelable {
    public int commentId;//评论ID
    public int courseId;//课程ID
    public int courseOrderId;//课程订单ID
    public int teacherId;//老师ID
    public int userId;//用户ID
    public int coursePeriodId;//课程期次ID
    public String imageUrl;//课程图片地址ID
    public String userName;//用户名称
    /**
     * Written with writeFloat, so it round-trips exactly through the Parcel.
     */
    public float score;//评分
    public int lamp;//灯
    public String content;//内容
    public String createTime;//创建时间
    public String courseName;//课程名称
    public String status;//状态

    public CourseComment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six ints come first, then the strings, the float score and lamp. Adding a field means
        // inserting the matching write and read at the same position in both places.
        dest.writeInt(this.commentId);
        dest.writeInt(this.courseId);
        dest.writeInt(this.courseOrderId);
        dest.writeInt(this.teacherId);
        dest.writeInt(this.userId);
        dest.writeInt(this.coursePeriodId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.userName);
        dest.writeFloat(this.score);
        dest.writeInt(this.lamp);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.courseName);
        dest.writeString(this.status);
    }

    /**
     * Reads must mirror writeToParcel exactly, because a Parcel has no field names. One misplaced
     * read shifts every later value; for example, reading score before userName would interpret
     * string bytes as a float.
     */
    protected CourseComment(Parcel in) {
        this.commentId = in.readInt();
        this.courseId = in.readInt();
        this.courseOrderId = in.readInt();
        this.teacherId = in.readInt();
        this.userId = in.readInt();
        this.coursePeriodId = in.readInt();
        this.imageUrl = in.readString();
        this.userName = in.readString();
        this.score = in.readFloat();
        this.lamp = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.courseName = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks this up to rebuild CourseComment objects from a Parcel or a typed list.
     */
    public static final Parcelable.Creator<CourseComment> CREATOR = new Parcelable.Creator<CourseComment>() {
        @Override
        public CourseComment createFromParcel(Parcel source) {
            return new CourseComment(source);
        }

        @Override
        public CourseComment[] newArray(int size) {
            return new CourseComment[size];
        }
    };
}
