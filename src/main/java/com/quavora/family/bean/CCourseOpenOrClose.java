/*
 * Wraps a reply that Gson fills from a JSON object with keys "CCourseOpenOrCloseResponse" and
 * "ErrorResponse"; each key maps to its own field, and a missing key leaves it null. The class is
 * Parcelable so the parsed reply can be handed between Android components.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCourseOpenOrCloseResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCourseOpenOrClose implements Parcelable{
    @SerializedName("CCourseOpenOrCloseResponse")
    public CCourseOpenOrCloseResponse cCourseOpenOrCloseResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cCourseOpenOrCloseResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CCourseOpenOrClose() {
    }

    /**
     * Reads the payload, then the error, matching writeToParcel. Each read passes the nested
     * class's loader so that class can be created while unmarshalling.
     */
    protected CCourseOpenOrClose(Parcel in) {
        this.cCourseOpenOrCloseResponse = in.readParcelable(CCourseOpenOrCloseResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseOpenOrClose> CREATOR = new Parcelable.Creator<CCourseOpenOrClose>() {
        @Override
        public CCourseOpenOrClose createFromParcel(Parcel source) {
            return new CCourseOpenOrClose(source);
        }

        @Override
        public CCourseOpenOrClose[] newArray(int size) {
            return new CCourseOpenOrClose[size];
        }
    };
}
