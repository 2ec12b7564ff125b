/*
 * Holds one success flag and lets it pass through a Parcel. writeToParcel writes the flag as a
 * single byte, 1 or 0, and CREATOR rebuilds the object by calling the protected constructor, which
 * reads that byte back.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CCourseCommentAddResponse implements Parcelable{

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public CCourseCommentAddResponse() {
    }

    protected CCourseCommentAddResponse(Parcel in) {
        // The comparison with 0 turns the stored byte into a boolean, so any nonzero value means
        // true.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CCourseCommentAddResponse> CREATOR = new Parcelable.Creator<CCourseCommentAddResponse>() {
        @Override
        public CCourseCommentAddResponse createFromParcel(Parcel source) {
            return new CCourseCommentAddResponse(source);
        }

        @Override
        public CCourseCommentAddResponse[] newArray(int size) {
            return new CCourseCommentAddResponse[size];
        }
    };
}
