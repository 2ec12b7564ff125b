/*
 * Maps one JSON reply whose keys "CCourseCollectAddResponse" and "ErrorResponse" fill the two
 * fields through Gson. It makes the pair Parcelable by nesting each part, so the reply can be
 * passed between Android components after parsing.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCourseCollectAddResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCourseCollectAdd implements Parcelable{
    @SerializedName("CCourseCollectAddResponse")
    public CCourseCollectAddResponse cCourseCollectAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cCourseCollectAddResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CCourseCollectAdd() {
    }

    /**
     * Mirrors writeToParcel: the payload is read first, then the error. Each read uses that
     * class's own loader so the Parcel can instantiate the nested type; a key absent from the JSON
     * comes back null here.
     */
    protected CCourseCollectAdd(Parcel in) {
        this.cCourseCollectAddResponse = in.readParcelable(CCourseCollectAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseCollectAdd> CREATOR = new Parcelable.Creator<CCourseCollectAdd>() {
        @Override
        public CCourseCollectAdd createFromParcel(Parcel source) {
            return new CCourseCollectAdd(source);
        }

        @Override
        public CCourseCollectAdd[] newArray(int size) {
            return new CCourseCollectAdd[size];
        }
    };
}
