/*
 * Holds one boolean outcome and serialises it into a Parcel as a single byte, 1 or 0. CREATOR
 * rebuilds an instance through the protected constructor, which reads that byte and maps any
 * nonzero value back to true.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CCourseOpenOrCloseResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    /**
     * The empty constructor lets Gson or callers create the object and set isSuccess directly.
     */
    public CCourseOpenOrCloseResponse() {
    }

    protected CCourseOpenOrCloseResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CCourseOpenOrCloseResponse> CREATOR = new Parcelable.Creator<CCourseOpenOrCloseResponse>() {
        @Override
        public CCourseOpenOrCloseResponse createFromParcel(Parcel source) {
            return new CCourseOpenOrCloseResponse(source);
        }

        @Override
        public CCourseOpenOrCloseResponse[] newArray(int size) {
            return new CCourseOpenOrCloseResponse[size];
        }
    };
}
