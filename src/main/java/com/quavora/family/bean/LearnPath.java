/*
 * Holds one school stay, with begin and end dates as strings, a school year id, the school id and
 * the school name, and moves it through a Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnPath implements Parcelable {

    public String beginDate;
    public String endDate;
    public int sYearId;
    public int schoolId;
    public String schoolName;

    public LearnPath() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is beginDate, endDate, sYearId, schoolId, schoolName, and the constructor
        // reads in the same order. The two adjacent ints would swap silently if only one side
        // reordered them.
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.sYearId);
        dest.writeInt(this.schoolId);
        dest.writeString(this.schoolName);
    }

    protected LearnPath(Parcel in) {
        this.beginDate = in.readString();
        this.endDate = in.readString();
        this.sYearId = in.readInt();
        this.schoolId = in.readInt();
        this.schoolName = in.readString();
    }

    public static final Parcelable.Creator<LearnPath> CREATOR = new Parcelable.Creator<LearnPath>() {
        @Override
        public LearnPath createFromParcel(Parcel source) {
            return new LearnPath(source);
        }

        @Override
        public LearnPath[] newArray(int size) {
            return new LearnPath[size];
        }
    };
}
