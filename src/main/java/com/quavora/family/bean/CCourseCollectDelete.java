/*
 * Holds a reply parsed by Gson from a JSON object keyed "CCourseCollectDeleteResponse" and
 * "ErrorResponse", each filling its own field. It is Parcelable, so the parsed reply can be sent
 * between components without parsing the JSON again.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCourseCollectDeleteResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCourseCollectDelete implements Parcelable{
    @SerializedName("CCourseCollectDeleteResponse")
    public CCourseCollectDeleteResponse cCourseCollectDeleteResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the payload before the error, passing on the caller's flags to each nested
        // object. The protected constructor reads in exactly this order, so the two methods must
        // change together.
        dest.writeParcelable(this.cCourseCollectDeleteResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CCourseCollectDelete() {
    }

    protected CCourseCollectDelete(Parcel in) {
        this.cCourseCollectDeleteResponse = in.readParcelable(CCourseCollectDeleteResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseCollectDelete> CREATOR = new Parcelable.Creator<CCourseCollectDelete>() {
        @Override
        public CCourseCollectDelete createFromParcel(Parcel source) {
            return new CCourseCollectDelete(source);
        }

        @Override
        public CCourseCollectDelete[] newArray(int size) {
            return new CCourseCollectDelete[size];
        }
    };
}
