/*
 * Holds one grade record, with its id, its name and the id of its school, and flattens it into a
 * Parcel so it can pass between Android components. The fields are written and read in one fixed
 * order: gradeId, gradeName, schoolId.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GradeInfo implements Parcelable {

    public int gradeId;
    public String gradeName;
    public int schoolId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gradeId);
        dest.writeString(this.gradeName);
        dest.writeInt(this.schoolId);
    }

    public GradeInfo() {
    }

    protected GradeInfo(Parcel in) {
        // The reads must mirror writeToParcel exactly, because moving one read shifts every later
        // value.
        this.gradeId = in.readInt();
        this.gradeName = in.readString();
        this.schoolId = in.readInt();
    }

    public static final Parcelable.Creator<GradeInfo> CREATOR = new Parcelable.Creator<GradeInfo>() {
        @Override
        public GradeInfo createFromParcel(Parcel source) {
            return new GradeInfo(source);
        }

        @Override
        public GradeInfo[] newArray(int size) {
            return new GradeInfo[size];
        }
    };
}
