/*
 * Carries one teacher's profile, rating text, course list and comment count, plus a flag,
 * isExpend, and flattens all of it into a Parcel. The write order differs from the declaration
 * order: commentCount comes before courses and isExpend is last. The Parcel constructor follows
 * that written order. Courses are nested RecommendCourse records rebuilt through their CREATOR.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Teacher implements Parcelable {

    public int teacherId;
    public int gender;
    public String name;
    public String imageUrl;
    public String teacherTag;
    public String teacherDesc;
    public String score;
    public String modifyTime;
    public ArrayList<RecommendCourse> courses;
    public int commentCount;//评论数量
    /**
     * A fresh object starts with this set to true; it is parcelled as one byte, 1 for true and 0
     * for false.
     */
    public boolean isExpend = true;//标识展开状态

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(teacherId);
        dest.writeInt(gender);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.teacherTag);
        dest.writeString(this.teacherDesc);
        dest.writeString(this.score);
        dest.writeString(this.modifyTime);
        dest.writeInt(this.commentCount);
        // writeTypedList records the list length before the items and createTypedArrayList reads
        // it back; a null list stays null.
        dest.writeTypedList(this.courses);
        dest.writeByte(this.isExpend ? (byte) 1 : (byte) 0);
    }

    public Teacher() {
    }

    protected Teacher(Parcel in) {
        this.teacherId = in.readInt();
        this.gender = in.readInt();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.teacherTag = in.readString();
        this.teacherDesc = in.readString();
        this.score = in.readString();
        this.modifyTime = in.readString();
        this.commentCount = in.readInt();
        this.courses = in.createTypedArrayList(RecommendCourse.CREATOR);
        this.isExpend = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Teacher> CREATOR = new Parcelable.Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel source) {
            return new Teacher(source);
        }

        @Override
        public Teacher[] newArray(int size) {
            return new Teacher[size];
        }
    };
}
