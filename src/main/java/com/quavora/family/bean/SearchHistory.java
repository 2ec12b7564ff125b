/*
 * Wraps one history string as a Parcelable; it has no no-argument constructor, so an instance is
 * made from a string or rebuilt from a Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved search text from the local history table.
 */
public class SearchHistory implements Parcelable {

    public String searchContent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchContent);
    }

    /**
     * Stores the given text as is, with no check for null or empty.
     */
    public SearchHistory(String searchContent) {
        this.searchContent = searchContent;
    }

    protected SearchHistory(Parcel in) {
        // Reads the single string writeToParcel wrote; a null written there reads back as null.
        this.searchContent = in.readString();
    }

    public static final Parcelable.Creator<SearchHistory> CREATOR = new Parcelable.Creator<SearchHistory>() {
        @Override
        public SearchHistory createFromParcel(Parcel source) {
            return new SearchHistory(source);
        }

        @Override
        public SearchHistory[] newArray(int size) {
            return new SearchHistory[size];
        }
    };
}
