/*
 * Wraps a reply that Gson builds from a JSON object with keys "CCourseCollectListResponse" and
 * "ErrorResponse", one field each; an absent key leaves its field null. Parcelable support writes
 * both parts as nested objects and restores them through CREATOR.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCourseCollectListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCourseCollectList implements Parcelable{
    @SerializedName("CCourseCollectListResponse")
    public CCourseCollectListResponse cCourseCollectListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cCourseCollectListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CCourseCollectList() {
    }

    /**
     * Reads back in the order writeToParcel wrote: the payload, then the error. Giving each read
     * its class's loader lets the Parcel rebuild that nested type.
     */
    protected CCourseCollectList(Parcel in) {
        this.cCourseCollectListResponse = in.readParcelable(CCourseCollectListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseCollectList> CREATOR = new Parcelable.Creator<CCourseCollectList>() {
        @Override
        public CCourseCollectList createFromParcel(Parcel source) {
            return new CCourseCollectList(source);
        }

        @Override
        public CCourseCollectList[] newArray(int size) {
            return new CCourseCollectList[size];
        }
    };
}
