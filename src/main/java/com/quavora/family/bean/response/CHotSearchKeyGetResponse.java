/*
 * Wraps one HotSearchKeyData object for transport in a Parcel. writeToParcel writes it with
 * writeParcelable, and CREATOR calls the protected constructor, which reads it back with
 * readParcelable, so the nested type must provide its own CREATOR.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.HotSearchKeyData;

public class CHotSearchKeyGetResponse implements Parcelable {

    public HotSearchKeyData hotSearchKeyData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.hotSearchKeyData, flags);
    }

    public CHotSearchKeyGetResponse() {
    }

    protected CHotSearchKeyGetResponse(Parcel in) {
        // Uses HotSearchKeyData's class loader to resolve the nested type. If the field was null
        // when written, it is null again after reading.
        this.hotSearchKeyData = in.readParcelable(HotSearchKeyData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CHotSearchKeyGetResponse> CREATOR = new Parcelable.Creator<CHotSearchKeyGetResponse>() {
        @Override
        public CHotSearchKeyGetResponse createFromParcel(Parcel source) {
            return new CHotSearchKeyGetResponse(source);
        }

        @Override
        public CHotSearchKeyGetResponse[] newArray(int size) {
            return new CHotSearchKeyGetResponse[size];
        }
    };
}
