/*
 * Wraps a list of CourseAddress so the whole list can travel in one Parcel, handing each element
 * to CourseAddress's own parceling.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CourseAddressData implements Parcelable {

    public ArrayList<CourseAddress> courseAddresses;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records the size and then each element. A null list is written as length
        // -1 and comes back as null, not as an empty list.
        dest.writeTypedList(this.courseAddresses);
    }

    public CourseAddressData() {
    }

    protected CourseAddressData(Parcel in) {
        // Needs CourseAddress.CREATOR to build each element from the stream.
        this.courseAddresses = in.createTypedArrayList(CourseAddress.CREATOR);
    }

    public static final Parcelable.Creator<CourseAddressData> CREATOR = new Parcelable.Creator<CourseAddressData>() {
        @Override
        public CourseAddressData createFromParcel(Parcel source) {
            return new CourseAddressData(source);
        }

        @Override
        public CourseAddressData[] newArray(int size) {
            return new CourseAddressData[size];
        }
    };
}
