/*
 * Parcelable record of the newest app version: a numeric ver plus name, download address and
 * description strings, written and read back in the same order through CREATOR.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Latest app version. ver is boxed so a missing value stays null.
 */
public class Version implements Parcelable {

    public Double ver;
    public String versionName;
    public String downloadUrl;
    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null ver survives the trip, which
        // writeDouble could not carry.
        dest.writeValue(this.ver);
        dest.writeString(this.versionName);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.description);
    }

    public Version() {
    }

    protected Version(Parcel in) {
        // readValue returns the boxed Double as it was written, or null, so the cast holds.
        this.ver = (Double) in.readValue(Double.class.getClassLoader());
        this.versionName = in.readString();
        this.downloadUrl = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
