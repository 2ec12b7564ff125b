/*
 * Holds one page of school entries with a more-pages flag and flattens both into a Parcel, the
 * flag first and the list second, matching the read order in the Parcel constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.SchoolInfo;

import java.util.ArrayList;

/**
 * 学校列表
 */
public class SchoolDataListResponse implements Parcelable {
    /**
     * 学校列表是否有下一页
     */
    public boolean hasNext;
    /**
     * 学校列表数据
     */
    public ArrayList<SchoolInfo> schoolDatas;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        // Unlike the typed lists in the other responses, writeList stores each element through
        // writeValue with a type tag, so the reader needs SchoolInfo's class loader rather than a
        // CREATOR.
        dest.writeList(this.schoolDatas);
    }

    public SchoolDataListResponse() {
    }

    protected SchoolDataListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // The list is created before readList fills it, so a null list written above comes back as
        // an empty list rather than null.
        this.schoolDatas = new ArrayList<SchoolInfo>();
        in.readList(this.schoolDatas, SchoolInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SchoolDataListResponse> CREATOR = new Parcelable.Creator<SchoolDataListResponse>() {
        @Override
        public SchoolDataListResponse createFromParcel(Parcel source) {
            return new SchoolDataListResponse(source);
        }

        @Override
        public SchoolDataListResponse[] newArray(int size) {
            return new SchoolDataListResponse[size];
        }
    };
}
