/*
 * Wraps a reply that Gson fills from a JSON object with the keys "CCourseAddressListResponse" and
 * "ErrorResponse", one field per key. The class is Parcelable: both parts are written as nested
 * Parcelables and rebuilt through CREATOR in the same order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CCourseAddressListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CCourseAddressList implements Parcelable {

    @SerializedName("CCourseAddressListResponse")
    public CCourseAddressListResponse cCourseAddressListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload is written first, then the error, each with the caller's flags. The
        // protected constructor depends on this order, so reordering these lines requires
        // reordering its reads too.
        dest.writeParcelable(this.cCourseAddressListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CCourseAddressList() {
    }

    protected CCourseAddressList(Parcel in) {
        this.cCourseAddressListResponse = in.readParcelable(CCourseAddressListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseAddressList> CREATOR = new Parcelable.Creator<CCourseAddressList>() {
        @Override
        public CCourseAddressList createFromParcel(Parcel source) {
            return new CCourseAddressList(source);
        }

        @Override
        public CCourseAddressList[] newArray(int size) {
            return new CCourseAddressList[size];
        }
    };
}
