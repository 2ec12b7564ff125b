/*
 * Carries a single homework entry with its course, class, teacher and user details, and packs it
 * into a Parcel for passing between Android components. The thirteen fields go out in declaration
 * order, and the Parcel constructor reads them back in that same order. Ints and strings
 * alternate, so a change on one side must be repeated on the other, or values land in the wrong
 * fields.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeWork implements Parcelable {

    public int checkStatus;
    public int classId;
    public String content;
    public int courseId;
    public String courseName;
    public String createTime;
    public int id;
    public int readStatus;
    public String teacherHeadImageUrl;
    public int teacherId;
    public String teacherName;
    public String userHeadImageUrl;
    public String userName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null string fields come back as null after the round trip, and int fields that were
        // never set come back as 0.
        dest.writeInt(this.checkStatus);
        dest.writeInt(this.classId);
        dest.writeString(this.content);
        dest.writeInt(this.courseId);
        dest.writeString(this.courseName);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeInt(this.readStatus);
        dest.writeString(this.teacherHeadImageUrl);
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeString(this.userHeadImageUrl);
        dest.writeString(this.userName);
    }

    public HomeWork() {
    }

    protected HomeWork(Parcel in) {
        // Follows writeToParcel field by field, so a new field must be added at the same position
        // on both sides.
        this.checkStatus = in.readInt();
        this.classId = in.readInt();
        this.content = in.readString();
        this.courseId = in.readInt();
        this.courseName = in.readString();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.readStatus = in.readInt();
        this.teacherHeadImageUrl = in.readString();
        this.teacherId = in.readInt();
        this.teacherName = in.readString();
        this.userHeadImageUrl = in.readString();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<HomeWork> CREATOR = new Parcelable.Creator<HomeWork>() {
        @Override
        public HomeWork createFromParcel(Parcel source) {
            return new HomeWork(source);
        }

        @Override
        public HomeWork[] newArray(int size) {
            return new HomeWork[size];
        }
    };
}
