/*
 * Wraps the course order list reply as Gson parses it and makes it Parcelable. Gson fills the
 * success field or the error field from the key named in its annotation, and the Parcel methods
 * copy both in a fixed order, with CREATOR rebuilding through the protected constructor.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CThCourseOrderListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CThCourseOrderList implements Parcelable {
    @SerializedName("CThCourseOrderListResponse")
    public CThCourseOrderListResponse cThCourseOrderListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null bodies are allowed here and read back as null, so a failed reply with no success
        // body still parcels.
        dest.writeParcelable(this.cThCourseOrderListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CThCourseOrderList() {
    }

    protected CThCourseOrderList(Parcel in) {
        this.cThCourseOrderListResponse = in.readParcelable(CThCourseOrderListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CThCourseOrderList> CREATOR = new Parcelable.Creator<CThCourseOrderList>() {
        @Override
        public CThCourseOrderList createFromParcel(Parcel source) {
            return new CThCourseOrderList(source);
        }

        @Override
        public CThCourseOrderList[] newArray(int size) {
            return new CThCourseOrderList[size];
        }
    };
}
