/*
 * Groups seven TimeTable values, w1 through w7, so they can be sent through an Android Parcel.
 * writeToParcel writes them one at a time in that order. The protected constructor reads them back
 * in the same order, each with the TimeTable class loader, and CREATOR wraps that constructor for
 * the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.TimeTable;

public class CfsSchoolTimetableGetResponse implements Parcelable {

    /**
     * The seven fields are positional in the parcel stream. Reads and writes pair up by order
     * alone, so renaming, reordering or adding a field means changing writeToParcel and the Parcel
     * constructor together.
     */
    public TimeTable w1;
    public TimeTable w2;
    public TimeTable w3;
    public TimeTable w4;
    public TimeTable w5;
    public TimeTable w6;
    public TimeTable w7;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call records a class name and the value, or a null marker, so a field left null
        // stays null after a round trip.
        dest.writeParcelable(this.w1, flags);
        dest.writeParcelable(this.w2, flags);
        dest.writeParcelable(this.w3, flags);
        dest.writeParcelable(this.w4, flags);
        dest.writeParcelable(this.w5, flags);
        dest.writeParcelable(this.w6, flags);
        dest.writeParcelable(this.w7, flags);
    }

    public CfsSchoolTimetableGetResponse() {
    }

    protected CfsSchoolTimetableGetResponse(Parcel in) {
        // The reads must follow the write order exactly, w1 to w7. Any read out of step would put
        // one field's data into another.
        this.w1 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w2 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w3 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w4 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w5 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w6 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w7 = in.readParcelable(TimeTable.class.getClassLoader());
    }

    public static final Creator<CfsSchoolTimetableGetResponse> CREATOR = new Creator<CfsSchoolTimetableGetResponse>() {
        @Override
        public CfsSchoolTimetableGetResponse createFromParcel(Parcel source) {
            return new CfsSchoolTimetableGetResponse(source);
        }

        @Override
        public CfsSchoolTimetableGetResponse[] newArray(int size) {
            return new CfsSchoolTimetableGetResponse[size];
        }
    };
}
