/*
 * Holds the parsed reply to a comment-add request: Gson fills one field from the
 * "CCourseCommentAddResponse" key and the other from "ErrorResponse". The pair is Parcelable by
 * nesting both parts, and CREATOR rebuilds them in write order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCourseCommentAddResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCourseCommentAdd implements Parcelable{
    @SerializedName("CCourseCommentAddResponse")
    public CCourseCommentAddResponse cCourseCommentAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public CCourseCommentAdd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload is written first and the error second, each with the caller's flags. The
        // protected constructor below reads them in this order, so the two methods have to stay in
        // step.
        dest.writeParcelable(this.cCourseCommentAddResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    protected CCourseCommentAdd(Parcel in) {
        this.cCourseCommentAddResponse = in.readParcelable(CCourseCommentAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseCommentAdd> CREATOR = new Parcelable.Creator<CCourseCommentAdd>() {
        @Override
        public CCourseCommentAdd createFromParcel(Parcel source) {
            return new CCourseCommentAdd(source);
        }

        @Override
        public CCourseCommentAdd[] newArray(int size) {
            return new CCourseCommentAdd[size];
        }
    };
}
