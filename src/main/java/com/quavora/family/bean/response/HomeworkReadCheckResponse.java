/*
 * Carries a single success flag and moves it through a Parcel as one byte, with CREATOR rebuilding
 * instances through the protected constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作业已读验证
 */
public class HomeworkReadCheckResponse implements Parcelable {
    /**
     * 是否成功
     */
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is stored as byte 1 and false as 0; the constructor maps any nonzero byte back to
        // true, so a default instance round-trips as false.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public HomeworkReadCheckResponse() {
    }

    protected HomeworkReadCheckResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HomeworkReadCheckResponse> CREATOR = new Parcelable.Creator<HomeworkReadCheckResponse>() {
        @Override
        public HomeworkReadCheckResponse createFromParcel(Parcel source) {
            return new HomeworkReadCheckResponse(source);
        }

        @Override
        public HomeworkReadCheckResponse[] newArray(int size) {
            return new HomeworkReadCheckResponse[size];
        }
    };
}
