/*
 * Stores a teacher contact's four strings and one int and lets the object travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list all five fields
 * in the same order, since a Parcel holds no field names.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class teacher in the contact list. Chat opens only when hxUsername is set.
 */
public class Contact implements Parcelable {

    public String headImageUrl;
    public String hxUsername;
    public String nickName;
    public int teacherId;
    public String teacherRole;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxUsername);
        dest.writeString(this.nickName);
        // The int sits fourth in the sequence; the constructor must also read it fourth, or every
        // later field shifts.
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherRole);
    }

    public Contact() {
    }

    protected Contact(Parcel in) {
        this.headImageUrl = in.readString();
        this.hxUsername = in.readString();
        this.nickName = in.readString();
        this.teacherId = in.readInt();
        this.teacherRole = in.readString();
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
