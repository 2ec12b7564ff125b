/*
 * Carries a list of Dynamic items and a hasNext flag through an Android Parcel, with the same
 * layout as DynamicGetListResponse. writeToParcel writes the typed list and then the flag byte.
 * The protected constructor reads them in that order, and CREATOR hands it to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.Dynamic;

import java.util.ArrayList;

public class DynamicGetMineListResponse implements Parcelable {

    public ArrayList<Dynamic> dynamics;
    public boolean hasNext;

    public DynamicGetMineListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dynamics);
        // Written after the list, and stored as 1 for true and 0 for false.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    protected DynamicGetMineListResponse(Parcel in) {
        // Each element is rebuilt with Dynamic.CREATOR; a list written as null stays null.
        this.dynamics = in.createTypedArrayList(Dynamic.CREATOR);
        // Any nonzero byte reads as true.
        this.hasNext = in.readByte() != 0;
    }

    public static final Creator<DynamicGetMineListResponse> CREATOR = new Creator<DynamicGetMineListResponse>() {
        @Override
        public DynamicGetMineListResponse createFromParcel(Parcel source) {
            return new DynamicGetMineListResponse(source);
        }

        @Override
        public DynamicGetMineListResponse[] newArray(int size) {
            return new DynamicGetMineListResponse[size];
        }
    };
}
