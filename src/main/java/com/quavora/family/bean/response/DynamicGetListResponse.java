/*
 * Packs a list of Dynamic items with a hasNext flag for an Android Parcel. writeToParcel writes
 * the typed list first and the flag byte second. The protected constructor reads them in that same
 * order, and CREATOR exposes it to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.Dynamic;

import java.util.ArrayList;

public class DynamicGetListResponse implements Parcelable {

    public ArrayList<Dynamic> dynamics;
    public boolean hasNext;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dynamics);
        // The flag follows the list, so the constructor must read the whole list before this byte.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    public DynamicGetListResponse() {
    }

    protected DynamicGetListResponse(Parcel in) {
        // Dynamic.CREATOR rebuilds each element; a null list comes back as null, not as an empty
        // list.
        this.dynamics = in.createTypedArrayList(Dynamic.CREATOR);
        this.hasNext = in.readByte() != 0;
    }

    public static final Creator<DynamicGetListResponse> CREATOR = new Creator<DynamicGetListResponse>() {
        @Override
        public DynamicGetListResponse createFromParcel(Parcel source) {
            return new DynamicGetListResponse(source);
        }

        @Override
        public DynamicGetListResponse[] newArray(int size) {
            return new DynamicGetListResponse[size];
        }
    };
}
