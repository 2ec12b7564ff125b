/*
 * Wraps a single content string and round-trips it through a Parcel. A null content is written as
 * null and read back as null.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchHot implements Parcelable{
    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }

    public SearchHot() {
    }

    protected SearchHot(Parcel in) {
        // CREATOR hands each incoming Parcel to this constructor, which reads back that one
        // string.
        this.content = in.readString();
    }

    public static final Parcelable.Creator<SearchHot> CREATOR = new Parcelable.Creator<SearchHot>() {
        @Override
        public SearchHot createFromParcel(Parcel source) {
            return new SearchHot(source);
        }

        @Override
        public SearchHot[] newArray(int size) {
            return new SearchHot[size];
        }
    };
}
