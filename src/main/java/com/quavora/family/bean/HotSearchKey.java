/*
 * Holds one popular search term together with an int type code, and passes it through a Parcel
 * with the type first and the term second.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HotSearchKey implements Parcelable {

    public int type;
    public String searchKey;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.searchKey);
    }

    public HotSearchKey() {
    }

    protected HotSearchKey(Parcel in) {
        // The reads must follow the write order, and HotSearchKeyData uses this class's CREATOR to
        // rebuild each element of its list. A null term is read back as null.
        this.type = in.readInt();
        this.searchKey = in.readString();
    }

    public static final Parcelable.Creator<HotSearchKey> CREATOR = new Parcelable.Creator<HotSearchKey>() {
        @Override
        public HotSearchKey createFromParcel(Parcel source) {
            return new HotSearchKey(source);
        }

        @Override
        public HotSearchKey[] newArray(int size) {
            return new HotSearchKey[size];
        }
    };
}
