/*
 * Holds a charge string and a capitalPay flag for transfer through an Android Parcel.
 * writeToParcel writes the string first and then the flag as one byte. The protected constructor
 * must read them in that same order, and CREATOR builds instances from that constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CThCourseOrderChargeGetResponse implements Parcelable {

    public String charge;
    public boolean capitalPay;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString in the constructor returns it as null.
        dest.writeString(this.charge);
        dest.writeByte(this.capitalPay ? (byte) 1 : (byte) 0);
    }

    public CThCourseOrderChargeGetResponse() {
    }

    protected CThCourseOrderChargeGetResponse(Parcel in) {
        this.charge = in.readString();
        // Reads the byte written after the string; it is nonzero for true, so a stored 1 becomes
        // true.
        this.capitalPay = in.readByte() != 0;
    }

    public static final Creator<CThCourseOrderChargeGetResponse> CREATOR = new Creator<CThCourseOrderChargeGetResponse>() {
        @Override
        public CThCourseOrderChargeGetResponse createFromParcel(Parcel source) {
            return new CThCourseOrderChargeGetResponse(source);
        }

        @Override
        public CThCourseOrderChargeGetResponse[] newArray(int size) {
            return new CThCourseOrderChargeGetResponse[size];
        }
    };
}
