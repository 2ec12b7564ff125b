/*
 * Wraps a search reply that Gson fills from the JSON keys "CCourseSearchResponse" and
 * "ErrorResponse", each into its own field. It is Parcelable, nesting both parts so the whole
 * reply can be passed between components.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCourseSearchResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCourseSearch implements Parcelable{
    @SerializedName("CCourseSearchResponse")
    public CCourseSearchResponse cCourseSearchResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload is written before the error, each with the caller's flags. The protected
        // constructor depends on this order; changing only one of the two methods would mix up the
        // nested types on read.
        dest.writeParcelable(this.cCourseSearchResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CCourseSearch() {
    }

    protected CCourseSearch(Parcel in) {
        this.cCourseSearchResponse = in.readParcelable(CCourseSearchResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseSearch> CREATOR = new Parcelable.Creator<CCourseSearch>() {
        @Override
        public CCourseSearch createFromParcel(Parcel source) {
            return new CCourseSearch(source);
        }

        @Override
        public CCourseSearch[] newArray(int size) {
            return new CCourseSearch[size];
        }
    };
}
