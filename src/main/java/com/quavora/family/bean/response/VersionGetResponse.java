/*
 * Parcelable result of the app version request that wraps one Version object, written and read as
 * a nested Parcelable.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.Version;

/**
 * 获取应用版本信息
 */
public class VersionGetResponse implements Parcelable {
    public Version version;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested Version is written with flags 0 rather than the flags passed in.
        dest.writeParcelable(this.version, 0);
    }

    public VersionGetResponse() {
    }

    private VersionGetResponse(Parcel in) {
        // The constructor is private, so instances come from a Parcel only through CREATOR;
        // Version's class loader is needed to locate its CREATOR.
        this.version = in.readParcelable(Version.class.getClassLoader());
    }

    public static Parcelable.Creator<VersionGetResponse> CREATOR = new Creator<VersionGetResponse>() {

        @Override
        public VersionGetResponse createFromParcel(Parcel source) {
            return new VersionGetResponse(source);
        }

        @Override
        public VersionGetResponse[] newArray(int size) {
            return new VersionGetResponse[size];
        }
    };
}
