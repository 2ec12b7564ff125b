/*
 * Bundles a TeacherDetailData value with a list of CourseComment entries for transfer through an
 * Android Parcel. writeToParcel writes the object first and the list second, and the protected
 * constructor reads them back in that same order. CREATOR wraps that constructor for the
 * framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.CourseComment;
import com.quavora.family.bean.TeacherDetailData;

import java.util.ArrayList;

public class CTeacherDetailResponse implements Parcelable {

    public TeacherDetailData teacherDetailData;

    public ArrayList<CourseComment> comments;

    public CTeacherDetailResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.teacherDetailData, flags);
        // writeTypedList writes the size and then each element's own fields with no class names,
        // so the reader must know the element type; a null list is written as a marker.
        dest.writeTypedList(this.comments);
    }

    protected CTeacherDetailResponse(Parcel in) {
        this.teacherDetailData = in.readParcelable(TeacherDetailData.class.getClassLoader());
        // CourseComment.CREATOR rebuilds each element. Swapping this read with the one above would
        // misalign the stream, because the two are matched by order alone.
        this.comments = in.createTypedArrayList(CourseComment.CREATOR);
    }

    public static final Creator<CTeacherDetailResponse> CREATOR = new Creator<CTeacherDetailResponse>() {
        @Override
        public CTeacherDetailResponse createFromParcel(Parcel source) {
            return new CTeacherDetailResponse(source);
        }

        @Override
        public CTeacherDetailResponse[] newArray(int size) {
            return new CTeacherDetailResponse[size];
        }
    };
}
