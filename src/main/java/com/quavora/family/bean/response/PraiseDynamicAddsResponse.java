/*
 * Holds one string of successful praises and passes it through a Parcel as a single string value,
 * rebuilt by CREATOR through the protected constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 批量点赞
 */
public class PraiseDynamicAddsResponse implements Parcelable {
    /**
     * 成功动态点赞的动态
     */
    public String successPraises;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string is stored as it is, whatever its format, and null survives the round trip as
        // null; the constructor must read exactly one string to stay aligned.
        dest.writeString(this.successPraises);
    }

    public PraiseDynamicAddsResponse() {
    }

    protected PraiseDynamicAddsResponse(Parcel in) {
        this.successPraises = in.readString();
    }

    public static final Parcelable.Creator<PraiseDynamicAddsResponse> CREATOR = new Parcelable.Creator<PraiseDynamicAddsResponse>() {
        @Override
        public PraiseDynamicAddsResponse createFromParcel(Parcel source) {
            return new PraiseDynamicAddsResponse(source);
        }

        @Override
        public PraiseDynamicAddsResponse[] newArray(int size) {
            return new PraiseDynamicAddsResponse[size];
        }
    };
}
