/*
 * Wraps a list of ClassInfo entries for transfer through an Android Parcel. writeToParcel writes
 * the list as a typed list, and the protected constructor reads it back with ClassInfo.CREATOR.
 * CREATOR supplies instances and arrays to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.ClassInfo;

import java.util.ArrayList;

public class CfsClassInfoListResponse implements Parcelable {

    public ArrayList<ClassInfo> classInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list stores its size followed by each element's own fields, with no per-element
        // class name.
        dest.writeTypedList(this.classInfos);
    }

    public CfsClassInfoListResponse() {
    }

    protected CfsClassInfoListResponse(Parcel in) {
        // A null list is read back as null, and an empty one as an empty ArrayList.
        this.classInfos = in.createTypedArrayList(ClassInfo.CREATOR);
    }

    public static final Creator<CfsClassInfoListResponse> CREATOR = new Creator<CfsClassInfoListResponse>() {
        @Override
        public CfsClassInfoListResponse createFromParcel(Parcel source) {
            return new CfsClassInfoListResponse(source);
        }

        @Override
        public CfsClassInfoListResponse[] newArray(int size) {
            return new CfsClassInfoListResponse[size];
        }
    };
}
