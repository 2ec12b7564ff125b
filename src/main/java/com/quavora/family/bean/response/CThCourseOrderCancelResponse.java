/*
 * Carries one boolean result through an Android Parcel. writeToParcel stores it as a single byte,
 * and the protected constructor turns that byte back into a boolean. CREATOR hands the constructor
 * to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CThCourseOrderCancelResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is stored as 1 and false as 0, which takes one byte.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public CThCourseOrderCancelResponse() {
    }

    protected CThCourseOrderCancelResponse(Parcel in) {
        // Any nonzero byte reads as true, so a stored 1 gives true and a stored 0 gives false.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<CThCourseOrderCancelResponse> CREATOR = new Creator<CThCourseOrderCancelResponse>() {
        @Override
        public CThCourseOrderCancelResponse createFromParcel(Parcel source) {
            return new CThCourseOrderCancelResponse(source);
        }

        @Override
        public CThCourseOrderCancelResponse[] newArray(int size) {
            return new CThCourseOrderCancelResponse[size];
        }
    };
}
