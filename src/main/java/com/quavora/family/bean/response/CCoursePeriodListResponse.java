/*
 * Holds a list of CoursePeriod entries plus one separate CoursePeriod named nextCoursePeriod, and
 * sends both through a Parcel. The list is written with writeTypedList and the single item with
 * writeParcelable, and the constructor used by CREATOR reads them back with the matching calls in
 * the same order.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.CoursePeriod;

import java.util.ArrayList;

public class CCoursePeriodListResponse implements Parcelable {

    public ArrayList<CoursePeriod> coursePeriods;
    public CoursePeriod nextCoursePeriod;

    public CCoursePeriodListResponse() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(coursePeriods);
        // nextCoursePeriod may be null: writeParcelable records the null and readParcelable
        // returns null.
        dest.writeParcelable(nextCoursePeriod, flags);
    }

    protected CCoursePeriodListResponse(Parcel in) {
        // The typed-list read must match writeTypedList, and the single item must match
        // writeParcelable. Mixing the two formats would misread the data.
        coursePeriods = in.createTypedArrayList(CoursePeriod.CREATOR);
        nextCoursePeriod = in.readParcelable(CoursePeriod.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCoursePeriodListResponse> CREATOR = new Parcelable.Creator<CCoursePeriodListResponse>() {
        @Override
        public CCoursePeriodListResponse createFromParcel(Parcel source) {
            return new CCoursePeriodListResponse(source);
        }

        @Override
        public CCoursePeriodListResponse[] newArray(int size) {
            return new CCoursePeriodListResponse[size];
        }
    };
}
