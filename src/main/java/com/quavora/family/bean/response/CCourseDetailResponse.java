/*
 * Bundles a list of CourseComment entries, one CourseDetailData object and an isCollect flag into
 * a single Parcelable. writeToParcel writes the list, then the nested object, then the flag as a 1
 * or 0 byte. The protected constructor used by CREATOR reads them in the same sequence, so any
 * field added later must go at the same position in both methods.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.CourseComment;
import com.quavora.family.bean.CourseDetailData;

import java.util.ArrayList;

public class CCourseDetailResponse implements Parcelable{

    public ArrayList<CourseComment> comments;

    public CourseDetailData courseDetailData;

    public boolean isCollect;

    public CCourseDetailResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each comment is written through its own writeToParcel. A null list is recorded as a
        // marker and read back as null.
        dest.writeTypedList(this.comments);
        dest.writeParcelable(this.courseDetailData, flags);
        dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
    }

    protected CCourseDetailResponse(Parcel in) {
        this.comments = in.createTypedArrayList(CourseComment.CREATOR);
        // Passing CourseDetailData's class loader lets the Parcel find the nested type's CREATOR.
        // A null object comes back null.
        this.courseDetailData = in.readParcelable(CourseDetailData.class.getClassLoader());
        this.isCollect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CCourseDetailResponse> CREATOR = new Parcelable.Creator<CCourseDetailResponse>() {
        @Override
        public CCourseDetailResponse createFromParcel(Parcel source) {
            return new CCourseDetailResponse(source);
        }

        @Override
        public CCourseDetailResponse[] newArray(int size) {
            return new CCourseDetailResponse[size];
        }
    };
}
