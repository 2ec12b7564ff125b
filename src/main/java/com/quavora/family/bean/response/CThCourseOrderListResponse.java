/*
 * Packs a list of ThCourseOrder items together with a hasNext flag for an Android Parcel.
 * writeToParcel writes the flag byte and then the typed list. The Parcel constructor reads them in
 * the same order, and CREATOR exposes it to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.ThCourseOrder;

import java.util.ArrayList;

public class CThCourseOrderListResponse implements Parcelable {

    public boolean hasNext;
    public ArrayList<ThCourseOrder> thCourseOrders;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        // The list follows the flag byte, and the constructor depends on that order to read each
        // value from the right position.
        dest.writeTypedList(this.thCourseOrders);
    }

    public CThCourseOrderListResponse() {
    }

    protected CThCourseOrderListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // ThCourseOrder.CREATOR rebuilds each element. A list written as null comes back as null
        // rather than as an empty list.
        this.thCourseOrders = in.createTypedArrayList(ThCourseOrder.CREATOR);
    }

    public static final Creator<CThCourseOrderListResponse> CREATOR = new Creator<CThCourseOrderListResponse>() {
        @Override
        public CThCourseOrderListResponse createFromParcel(Parcel source) {
            return new CThCourseOrderListResponse(source);
        }

        @Override
        public CThCourseOrderListResponse[] newArray(int size) {
            return new CThCourseOrderListResponse[size];
        }
    };
}
