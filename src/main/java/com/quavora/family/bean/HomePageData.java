/*
 * Groups the home page's banner list and course type list and sends both through a Parcel as typed
 * lists, rebuilding each element with its own type's CREATOR.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePageData implements Parcelable {
    public ArrayList<Banner> banners;
    public ArrayList<CourseType> courseTypes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the size, or a null marker, before the elements, so a null list is
        // read back as null and not as an empty list.
        dest.writeTypedList(this.banners);
        dest.writeTypedList(this.courseTypes);
    }

    public HomePageData() {
    }

    protected HomePageData(Parcel in) {
        this.banners = in.createTypedArrayList(Banner.CREATOR);
        this.courseTypes = in.createTypedArrayList(CourseType.CREATOR);
    }

    public static final Parcelable.Creator<HomePageData> CREATOR = new Parcelable.Creator<HomePageData>() {
        @Override
        public HomePageData createFromParcel(Parcel source) {
            return new HomePageData(source);
        }

        @Override
        public HomePageData[] newArray(int size) {
            return new HomePageData[size];
        }
    };
}
