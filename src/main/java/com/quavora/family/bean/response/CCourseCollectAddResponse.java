/*
 * Carries one success flag and makes it Parcelable. The flag is stored as a single byte, 1 for
 * true and 0 for false, and the Parcel constructor reached through CREATOR turns it back into a
 * boolean.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CCourseCollectAddResponse  implements Parcelable{

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public CCourseCollectAddResponse() {
    }

    protected CCourseCollectAddResponse(Parcel in) {
        // Any nonzero byte counts as true. An empty Parcel would yield 0 and so false.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CCourseCollectAddResponse> CREATOR = new Parcelable.Creator<CCourseCollectAddResponse>() {
        @Override
        public CCourseCollectAddResponse createFromParcel(Parcel source) {
            return new CCourseCollectAddResponse(source);
        }

        @Override
        public CCourseCollectAddResponse[] newArray(int size) {
            return new CCourseCollectAddResponse[size];
        }
    };
}
