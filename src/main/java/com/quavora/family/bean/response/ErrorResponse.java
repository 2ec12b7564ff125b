/*
 * Parcelable error reply with a code and message pair plus a sub code and sub message. Its four
 * strings are written and read in the same order, so it can travel inside other Parcelable replies
 * such as UserLogin.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Business error carried under the JSON key ErrorResponse. Callers show subMsg to the user.
 */
public class ErrorResponse implements Parcelable {

    public String code;
    public String msg;
    public String subCode;
    public String subMsg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the four strings may be null; writeString and readString carry null through
        // unchanged.
        dest.writeString(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.subCode);
        dest.writeString(this.subMsg);
    }

    public ErrorResponse() {
    }

    protected ErrorResponse(Parcel in) {
        this.code = in.readString();
        this.msg = in.readString();
        this.subCode = in.readString();
        this.subMsg = in.readString();
    }

    public static final Parcelable.Creator<ErrorResponse> CREATOR = new Parcelable.Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel source) {
            return new ErrorResponse(source);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };
}
