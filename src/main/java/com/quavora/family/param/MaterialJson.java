/*
 * Describes one media item with a url, a materialType string and three ints for duration, picWidth
 * and picHeight. All five move through a Parcel in one fixed sequence.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialJson implements Parcelable {

    public String url;
    public String materialType;
    public int duration;
    public int picWidth;
    public int picHeight;

    public MaterialJson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: two strings, then duration, picWidth and picHeight. The
        // Parcel constructor must read in exactly this order.
        dest.writeString(this.url);
        dest.writeString(this.materialType);
        dest.writeInt(this.duration);
        dest.writeInt(this.picWidth);
        dest.writeInt(this.picHeight);
    }

    protected MaterialJson(Parcel in) {
        // writeString and readString keep null, so url and materialType can come back null.
        this.url = in.readString();
        this.materialType = in.readString();
        this.duration = in.readInt();
        this.picWidth = in.readInt();
        this.picHeight = in.readInt();
    }

    public static final Parcelable.Creator<MaterialJson> CREATOR = new Parcelable.Creator<MaterialJson>() {
        @Override
        public MaterialJson createFromParcel(Parcel source) {
            return new MaterialJson(source);
        }

        @Override
        public MaterialJson[] newArray(int size) {
            return new MaterialJson[size];
        }
    };
}
