/*
 * Wraps a reply that Gson maps from a JSON object keyed "CCourseCommentListResponse" and
 * "ErrorResponse" into two fields. Making it Parcelable lets the parsed reply move between Android
 * components in one piece.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCourseCommentListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCourseCommentList implements Parcelable{
    @SerializedName("CCourseCommentListResponse")
    public CCourseCommentListResponse cCourseCommentListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cCourseCommentListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CCourseCommentList() {
    }

    /**
     * Follows writeToParcel's order: payload, then error. Each read names the nested class's
     * loader so the Parcel can create that type; if the two orders drift apart, the bytes go to
     * the wrong class.
     */
    protected CCourseCommentList(Parcel in) {
        this.cCourseCommentListResponse = in.readParcelable(CCourseCommentListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseCommentList> CREATOR = new Parcelable.Creator<CCourseCommentList>() {
        @Override
        public CCourseCommentList createFromParcel(Parcel source) {
            return new CCourseCommentList(source);
        }

        @Override
        public CCourseCommentList[] newArray(int size) {
            return new CCourseCommentList[size];
        }
    };
}
