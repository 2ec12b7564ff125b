/*
 * Wraps a list of GradeInfo entries for transfer through an Android Parcel. writeToParcel writes
 * the one typed list, and the protected constructor rebuilds it with GradeInfo.CREATOR. CREATOR
 * lets the framework create single instances and arrays.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.GradeInfo;

import java.util.ArrayList;

public class CfsGradeInfoListResponse implements Parcelable {

    public ArrayList<GradeInfo> gradeInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the size and then each GradeInfo's fields. A null list is written as a marker
        // instead of a size.
        dest.writeTypedList(this.gradeInfos);
    }

    public CfsGradeInfoListResponse() {
    }

    protected CfsGradeInfoListResponse(Parcel in) {
        // Reading with GradeInfo.CREATOR matches the typed-list format; a list stored as null is
        // returned as null.
        this.gradeInfos = in.createTypedArrayList(GradeInfo.CREATOR);
    }

    public static final Creator<CfsGradeInfoListResponse> CREATOR = new Creator<CfsGradeInfoListResponse>() {
        @Override
        public CfsGradeInfoListResponse createFromParcel(Parcel source) {
            return new CfsGradeInfoListResponse(source);
        }

        @Override
        public CfsGradeInfoListResponse[] newArray(int size) {
            return new CfsGradeInfoListResponse[size];
        }
    };
}
