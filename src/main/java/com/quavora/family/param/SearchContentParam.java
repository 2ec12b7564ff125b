/*
 * Carries a single content string through a Parcel. writeToParcel writes it and the Parcel
 * constructor, which CREATOR calls, reads it back.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchContentParam implements Parcelable {

    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }

    public SearchContentParam() {
    }

    protected SearchContentParam(Parcel in) {
        // A null content written by writeString comes back as null here.
        this.content = in.readString();
    }

    public static final Parcelable.Creator<SearchContentParam> CREATOR = new Parcelable.Creator<SearchContentParam>() {
        @Override
        public SearchContentParam createFromParcel(Parcel source) {
            return new SearchContentParam(source);
        }

        @Override
        public SearchContentParam[] newArray(int size) {
            return new SearchContentParam[size];
        }
    };
}
