/*
 * Carries a course's teacher between screens as a Parcelable. writeToParcel writes the seven
 * fields in declaration order, and the Parcel constructor reads them back in exactly that order;
 * CREATOR hands each Parcel to that constructor.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Teacher of a course detail. score is display text and is shown as is.
 */
public class TeacherInfo implements Parcelable {

    public int commentCount;
    public String imageUrl;
    public String name;
    public String phone;
    public String score;
    public String teacherDesc;
    public int teacherId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings share one stream, so this write sequence and the read sequence in the
        // constructor must change together: reading score where phone was written would shift
        // every later field.
        dest.writeInt(this.commentCount);
        dest.writeString(this.imageUrl);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.score);
        dest.writeString(this.teacherDesc);
        dest.writeInt(this.teacherId);
    }

    public TeacherInfo() {
    }

    protected TeacherInfo(Parcel in) {
        this.commentCount = in.readInt();
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.score = in.readString();
        this.teacherDesc = in.readString();
        this.teacherId = in.readInt();
    }

    public static final Parcelable.Creator<TeacherInfo> CREATOR = new Parcelable.Creator<TeacherInfo>() {
        @Override
        public TeacherInfo createFromParcel(Parcel source) {
            return new TeacherInfo(source);
        }

        @Override
        public TeacherInfo[] newArray(int size) {
            return new TeacherInfo[size];
        }
    };
}
