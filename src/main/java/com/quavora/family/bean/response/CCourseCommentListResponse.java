/*
 * Carries a page of CourseComment entries and a hasNext paging flag, and makes them Parcelable.
 * Unlike the declaration order of the fields, writeToParcel puts the flag first and the list
 * second. The constructor used by CREATOR must follow that same order.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.CourseComment;

import java.util.ArrayList;

public class CCourseCommentListResponse implements Parcelable{


    public ArrayList<CourseComment> comments;
    public boolean hasNext;

    public CCourseCommentListResponse() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out first, and the constructor relies on this: reading the list first
        // would treat this byte as a list header.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.comments);
    }

    protected CCourseCommentListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // A null comments list comes back null rather than empty.
        this.comments = in.createTypedArrayList(CourseComment.CREATOR);
    }

    public static final Creator<CCourseCommentListResponse> CREATOR = new Creator<CCourseCommentListResponse>() {
        @Override
        public CCourseCommentListResponse createFromParcel(Parcel source) {
            return new CCourseCommentListResponse(source);
        }

        @Override
        public CCourseCommentListResponse[] newArray(int size) {
            return new CCourseCommentListResponse[size];
        }
    };
}
