/*
 * Holds two lists of RecommendCourse items, myCompleteCourses and myCourses, plus a hasNext paging
 * flag, and makes them Parcelable. writeToParcel writes the completed list, then the other list,
 * then the flag as a 1 or 0 byte, and the protected constructor used by CREATOR reads them back in
 * that order.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.RecommendCourse;

import java.util.ArrayList;

public class CMyCourseListResponse implements Parcelable {

    public ArrayList<RecommendCourse> myCompleteCourses;
    public ArrayList<RecommendCourse> myCourses;

    public boolean hasNext;

    public CMyCourseListResponse() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(myCompleteCourses);
        dest.writeTypedList(myCourses);
        dest.writeByte(hasNext ? (byte) 1 : (byte) 0);
    }

    protected CMyCourseListResponse(Parcel in) {
        // Both lists have the same element type, so swapping these two reads would raise no error;
        // it would only exchange the two lists.
        myCompleteCourses = in.createTypedArrayList(RecommendCourse.CREATOR);
        myCourses = in.createTypedArrayList(RecommendCourse.CREATOR);
        // A null list on either side comes back null rather than empty. The final byte maps to
        // true when it is nonzero.
        hasNext = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CMyCourseListResponse> CREATOR = new Parcelable.Creator<CMyCourseListResponse>() {
        @Override
        public CMyCourseListResponse createFromParcel(Parcel source) {
            return new CMyCourseListResponse(source);
        }

        @Override
        public CMyCourseListResponse[] newArray(int size) {
            return new CMyCourseListResponse[size];
        }
    };
}
