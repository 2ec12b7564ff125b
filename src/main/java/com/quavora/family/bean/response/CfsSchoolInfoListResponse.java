/*
 * Packs a list of SchoolInfo entries with a hasNext flag for an Android Parcel. writeToParcel
 * writes the flag byte first and the typed list second. The protected constructor reads them in
 * that same order, and CREATOR exposes it to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.SchoolInfo;

import java.util.ArrayList;

public class CfsSchoolInfoListResponse implements Parcelable {

    public boolean hasNext;
    public ArrayList<SchoolInfo> schoolInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        // The list must come after the flag byte, because the constructor reads the byte first.
        dest.writeTypedList(this.schoolInfos);
    }

    public CfsSchoolInfoListResponse() {
    }

    protected CfsSchoolInfoListResponse(Parcel in) {
        // Any nonzero byte means true, so a stored 1 gives hasNext true.
        this.hasNext = in.readByte() != 0;
        // SchoolInfo.CREATOR rebuilds each element; a list written as null comes back as null, not
        // empty.
        this.schoolInfos = in.createTypedArrayList(SchoolInfo.CREATOR);
    }

    public static final Creator<CfsSchoolInfoListResponse> CREATOR = new Creator<CfsSchoolInfoListResponse>() {
        @Override
        public CfsSchoolInfoListResponse createFromParcel(Parcel source) {
            return new CfsSchoolInfoListResponse(source);
        }

        @Override
        public CfsSchoolInfoListResponse[] newArray(int size) {
            return new CfsSchoolInfoListResponse[size];
        }
    };
}
