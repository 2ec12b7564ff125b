/*
 * Maps one JSON reply with keys "CCourseOpenStatusGetResponse" and "ErrorResponse" into two fields
 * through Gson. It keeps both as nested Parcelables so the parsed reply travels between components
 * as one object, rebuilt by CREATOR.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCourseOpenStatusGetResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCourseOpenStatusGet implements Parcelable {
    @SerializedName("CCourseOpenStatusGetResponse")
    public CCourseOpenStatusGetResponse cCourseOpenStatusGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the payload first and the error second, passing on the caller's flags to both.
        // The protected constructor reads in this exact order, so adding or moving a field means
        // changing both methods together.
        dest.writeParcelable(this.cCourseOpenStatusGetResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CCourseOpenStatusGet() {
    }

    protected CCourseOpenStatusGet(Parcel in) {
        this.cCourseOpenStatusGetResponse = in.readParcelable(CCourseOpenStatusGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseOpenStatusGet> CREATOR = new Parcelable.Creator<CCourseOpenStatusGet>() {
        @Override
        public CCourseOpenStatusGet createFromParcel(Parcel source) {
            return new CCourseOpenStatusGet(source);
        }

        @Override
        public CCourseOpenStatusGet[] newArray(int size) {
            return new CCourseOpenStatusGet[size];
        }
    };
}
