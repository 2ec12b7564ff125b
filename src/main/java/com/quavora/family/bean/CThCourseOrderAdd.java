/*
 * Wraps the reply to adding a course order: Gson sets the success or error field from the JSON key
 * named on each, and the Parcelable methods move both fields through a Parcel so the result can be
 * passed on between Android components.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CThCourseOrderAddResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CThCourseOrderAdd implements Parcelable {
    @SerializedName("CThCourseOrderAddResponse")
    public CThCourseOrderAddResponse cThCourseOrderAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first and read first; adding a field means adding it at the same position on
        // both sides.
        dest.writeParcelable(this.cThCourseOrderAddResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CThCourseOrderAdd() {
    }

    protected CThCourseOrderAdd(Parcel in) {
        this.cThCourseOrderAddResponse = in.readParcelable(CThCourseOrderAddResponse.class.getClassLoader());
        // Returns null when a null error body was written.
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CThCourseOrderAdd> CREATOR = new Parcelable.Creator<CThCourseOrderAdd>() {
        @Override
        public CThCourseOrderAdd createFromParcel(Parcel source) {
            return new CThCourseOrderAdd(source);
        }

        @Override
        public CThCourseOrderAdd[] newArray(int size) {
            return new CThCourseOrderAdd[size];
        }
    };
}
