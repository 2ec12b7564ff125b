/*
 * Holds the list of popular search terms and sends it through a Parcel as a typed list, whose
 * elements are rebuilt with HotSearchKey's CREATOR.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotSearchKeyData implements Parcelable {

    public ArrayList<HotSearchKey> hotSearchKeys;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker and comes back null from createTypedArrayList,
        // while an empty list comes back empty.
        dest.writeTypedList(this.hotSearchKeys);
    }

    public HotSearchKeyData() {
    }

    protected HotSearchKeyData(Parcel in) {
        this.hotSearchKeys = in.createTypedArrayList(HotSearchKey.CREATOR);
    }

    public static final Parcelable.Creator<HotSearchKeyData> CREATOR = new Parcelable.Creator<HotSearchKeyData>() {
        @Override
        public HotSearchKeyData createFromParcel(Parcel source) {
            return new HotSearchKeyData(source);
        }

        @Override
        public HotSearchKeyData[] newArray(int size) {
            return new HotSearchKeyData[size];
        }
    };
}
