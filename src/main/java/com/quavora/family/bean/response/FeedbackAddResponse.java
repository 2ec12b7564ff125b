/*
 * Carries a success flag and a message string through an Android Parcel. writeToParcel writes the
 * flag as one byte and then the string. The protected constructor reads them back in that same
 * order, and CREATOR exposes it to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackAddResponse implements Parcelable {

    public boolean isSuccess;
    public String message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        // The string follows the flag byte, and a null message is allowed.
        dest.writeString(this.message);
    }

    public FeedbackAddResponse() {
    }

    protected FeedbackAddResponse(Parcel in) {
        // Any nonzero byte reads as true, so a stored 1 gives true.
        this.isSuccess = in.readByte() != 0;
        // readString returns null when the message was written as null.
        this.message = in.readString();
    }

    public static final Creator<FeedbackAddResponse> CREATOR = new Creator<FeedbackAddResponse>() {
        @Override
        public FeedbackAddResponse createFromParcel(Parcel source) {
            return new FeedbackAddResponse(source);
        }

        @Override
        public FeedbackAddResponse[] newArray(int size) {
            return new FeedbackAddResponse[size];
        }
    };
}
