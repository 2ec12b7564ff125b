/*
 * Carries a name, a nullable Integer id and an mIsResult flag through a Parcel. The write order
 * (name, id, mIsResult) differs from the field declaration order, and the reads follow the writes.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchCategoryParam implements Parcelable {
    public boolean mIsResult;

    public String name;

    public Integer  id;

    public SearchCategoryParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeValue stores a type tag with the value, so a null id survives the trip and
        // readValue returns null instead of failing on unboxing.
        dest.writeValue(this.id);
        dest.writeByte(this.mIsResult ? (byte) 1 : (byte) 0);
    }

    protected SearchCategoryParam(Parcel in) {
        this.name = in.readString();
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any nonzero byte reads back as true; writeToParcel only writes 1 or 0.
        this.mIsResult = in.readByte() != 0;
    }

    public static final Creator<SearchCategoryParam> CREATOR = new Creator<SearchCategoryParam>() {
        @Override
        public SearchCategoryParam createFromParcel(Parcel source) {
            return new SearchCategoryParam(source);
        }

        @Override
        public SearchCategoryParam[] newArray(int size) {
            return new SearchCategoryParam[size];
        }
    };
}
