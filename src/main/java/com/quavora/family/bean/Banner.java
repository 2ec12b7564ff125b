/*
 * Carries a banner's two strings so it can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Home page banner: an image key and the address a tap opens.
 */
public class Banner implements Parcelable {

    public String imageUrl;
    public String linkUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor, imageUrl first and then linkUrl, or the
        // two values swap on read.
        dest.writeString(this.imageUrl);
        dest.writeString(this.linkUrl);
    }

    public Banner() {
    }

    protected Banner(Parcel in) {
        this.imageUrl = in.readString();
        this.linkUrl = in.readString();
    }

    public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
