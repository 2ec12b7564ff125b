/*
 * Wraps one TeacherSearchData value so it can be written to and restored from an Android Parcel.
 * writeToParcel writes the single field, the protected constructor reads it back, and CREATOR
 * calls that constructor for each instance the framework rebuilds.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.TeacherSearchData;

public class CTeacherSearchResponse implements Parcelable {

    public TeacherSearchData teacherSearchData;

    public CTeacherSearchResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.teacherSearchData, flags);
    }

    protected CTeacherSearchResponse(Parcel in) {
        // Reads back what writeParcelable stored, null included, and resolves its class through
        // the TeacherSearchData class loader.
        this.teacherSearchData = in.readParcelable(TeacherSearchData.class.getClassLoader());
    }

    public static final Creator<CTeacherSearchResponse> CREATOR = new Creator<CTeacherSearchResponse>() {
        @Override
        public CTeacherSearchResponse createFromParcel(Parcel source) {
            return new CTeacherSearchResponse(source);
        }

        @Override
        public CTeacherSearchResponse[] newArray(int size) {
            return new CTeacherSearchResponse[size];
        }
    };
}
