/*
 * Carries one boolean result through an Android Parcel. writeToParcel stores it as a byte, and the
 * protected constructor converts it back. CREATOR gives the framework a way to build instances and
 * arrays.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicCommentAddResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores 1 for true and 0 for false.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public DynamicCommentAddResponse() {
    }

    protected DynamicCommentAddResponse(Parcel in) {
        // Treats any nonzero byte as true, so a stored 1 gives true.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<DynamicCommentAddResponse> CREATOR = new Creator<DynamicCommentAddResponse>() {
        @Override
        public DynamicCommentAddResponse createFromParcel(Parcel source) {
            return new DynamicCommentAddResponse(source);
        }

        @Override
        public DynamicCommentAddResponse[] newArray(int size) {
            return new DynamicCommentAddResponse[size];
        }
    };
}
