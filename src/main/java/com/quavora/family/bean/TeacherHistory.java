/*
 * Stores one history entry, an id with start time, end time and content text, and copies it
 * through a Parcel; entries inside TeacherDetailData are rebuilt through CREATOR.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherHistory implements Parcelable {

    public int historyId;
    public String startTime;
    public String endTime;
    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.historyId);
        // content is written before startTime and endTime, out of declaration order, and the
        // constructor reads it at this same position.
        dest.writeString(this.content);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    public TeacherHistory() {
    }

    protected TeacherHistory(Parcel in) {
        this.historyId = in.readInt();
        this.content = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    public static final Parcelable.Creator<TeacherHistory> CREATOR = new Parcelable.Creator<TeacherHistory>() {
        @Override
        public TeacherHistory createFromParcel(Parcel source) {
            return new TeacherHistory(source);
        }

        @Override
        public TeacherHistory[] newArray(int size) {
            return new TeacherHistory[size];
        }
    };
}
