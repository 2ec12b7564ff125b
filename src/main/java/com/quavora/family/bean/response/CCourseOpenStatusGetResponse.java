/*
 * Carries an int openStatus and the needRequestOpen flag, and makes them Parcelable. writeToParcel
 * writes the int first and the flag, as a 1 or 0 byte, second. The protected constructor reached
 * through CREATOR reads in that same order, so the four int bytes are never misread as the flag.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CCourseOpenStatusGetResponse implements Parcelable{

    public int openStatus;

    /**
     * 是否需要申请开课 true 需要 false 不需要
     */
    public boolean needRequestOpen;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.openStatus);
        dest.writeByte(this.needRequestOpen ? (byte) 1 : (byte) 0);
    }

    public CCourseOpenStatusGetResponse() {
    }

    protected CCourseOpenStatusGetResponse(Parcel in) {
        // The int must be read before the byte. Reversing these two reads would shift every later
        // value out of place.
        this.openStatus = in.readInt();
        this.needRequestOpen = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CCourseOpenStatusGetResponse> CREATOR = new Parcelable.Creator<CCourseOpenStatusGetResponse>() {
        @Override
        public CCourseOpenStatusGetResponse createFromParcel(Parcel source) {
            return new CCourseOpenStatusGetResponse(source);
        }

        @Override
        public CCourseOpenStatusGetResponse[] newArray(int size) {
            return new CCourseOpenStatusGetResponse[size];
        }
    };
}
