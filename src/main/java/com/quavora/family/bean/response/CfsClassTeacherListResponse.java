/*
 * Wraps a list of Contact entries so it can be written to an Android Parcel and rebuilt from one.
 * The typed list written in writeToParcel is read back by the protected constructor, and CREATOR
 * offers that constructor to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.Contact;

import java.util.ArrayList;

public class CfsClassTeacherListResponse implements Parcelable {

    public ArrayList<Contact> contacts;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the size and each Contact's own fields are written, so the reader needs
        // Contact.CREATOR to know the element type.
        dest.writeTypedList(this.contacts);
    }

    public CfsClassTeacherListResponse() {
    }

    protected CfsClassTeacherListResponse(Parcel in) {
        // Returns null if the list was written as null, and an empty ArrayList if it had no
        // entries.
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Creator<CfsClassTeacherListResponse> CREATOR = new Creator<CfsClassTeacherListResponse>() {
        @Override
        public CfsClassTeacherListResponse createFromParcel(Parcel source) {
            return new CfsClassTeacherListResponse(source);
        }

        @Override
        public CfsClassTeacherListResponse[] newArray(int size) {
            return new CfsClassTeacherListResponse[size];
        }
    };
}
