/*
 * Parcels an image string with its height and width so a picture entry can cross Android component
 * boundaries, writing and reading in one fixed order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Picture attached to a dynamic, with its size in pixels.
 */
public class Materials implements Parcelable {

    public String materialUrl;
    public int picHeight;
    public int picWidth;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.materialUrl);
        // Height goes before width, and the constructor reads them in that order; since both are
        // ints, a swap on one side would exchange them without any error.
        dest.writeInt(this.picHeight);
        dest.writeInt(this.picWidth);
    }

    public Materials() {
    }

    protected Materials(Parcel in) {
        this.materialUrl = in.readString();
        this.picHeight = in.readInt();
        this.picWidth = in.readInt();
    }

    public static final Parcelable.Creator<Materials> CREATOR = new Parcelable.Creator<Materials>() {
        @Override
        public Materials createFromParcel(Parcel source) {
            return new Materials(source);
        }

        @Override
        public Materials[] newArray(int size) {
            return new Materials[size];
        }
    };
}
