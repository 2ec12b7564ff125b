/*
 * Wraps one CourseSearchData object so it can be passed through a Parcel. writeToParcel writes the
 * nested object with writeParcelable, and CREATOR rebuilds the wrapper through the protected
 * constructor, which reads it back.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.CourseSearchData;

public class CCourseSearchResponse implements Parcelable {

    public CourseSearchData courseSearchData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.courseSearchData, flags);
    }

    public CCourseSearchResponse() {
    }

    protected CCourseSearchResponse(Parcel in) {
        // The nested type's class loader is needed to find its CREATOR. A null written earlier
        // reads back as null.
        this.courseSearchData = in.readParcelable(CourseSearchData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseSearchResponse> CREATOR = new Parcelable.Creator<CCourseSearchResponse>() {
        @Override
        public CCourseSearchResponse createFromParcel(Parcel source) {
            return new CCourseSearchResponse(source);
        }

        @Override
        public CCourseSearchResponse[] newArray(int size) {
            return new CCourseSearchResponse[size];
        }
    };
}
