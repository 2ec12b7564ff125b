/*
 * Holds one message record with sender, school and class identifiers and text fields, and copies
 * it to and from a Parcel. writeToParcel and the protected Parcel constructor walk the eight
 * fields in one fixed order, with ints and strings mixed. CREATOR calls that constructor when
 * Android unflattens the object.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemMessage implements Parcelable {

    public int classId;
    public String content;
    public String createTime;
    public int id;
    public String messageType;
    public int schoolId;
    public String senderHeadImageUrl;
    public String senderName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor read for read. Swapping classId and id would
        // go unnoticed because both are ints, but putting an int where a string was written
        // corrupts every later field.
        dest.writeInt(this.classId);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.messageType);
        dest.writeInt(this.schoolId);
        dest.writeString(this.senderHeadImageUrl);
        dest.writeString(this.senderName);
    }

    public SystemMessage() {
    }

    protected SystemMessage(Parcel in) {
        this.classId = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.messageType = in.readString();
        this.schoolId = in.readInt();
        this.senderHeadImageUrl = in.readString();
        this.senderName = in.readString();
    }

    public static final Parcelable.Creator<SystemMessage> CREATOR = new Parcelable.Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel source) {
            return new SystemMessage(source);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };
}
