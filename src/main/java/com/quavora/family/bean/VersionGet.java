/*
 * Wraps a VersionGetResponse and an ErrorResponse, mapped from the JSON keys of the same names, so
 * the parsed reply can be passed through a Parcel. writeToParcel stores the two nested objects in
 * a fixed order, and CREATOR rebuilds an instance from that data.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.VersionGetResponse;

public class VersionGet implements Parcelable {

    @SerializedName("VersionGetResponse")
    public VersionGetResponse versionGetResponse;

    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public VersionGet(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested objects are written with flags 0 rather than with the flags passed in.
        dest.writeParcelable(this.versionGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    /**
     * Because this constructor is private, a Parcel can turn back into an instance only through
     * CREATOR. It reads the fields in the same order they were written.
     */
    private VersionGet(Parcel in) {
        this.versionGetResponse = in.readParcelable(VersionGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static Parcelable.Creator<VersionGet> CREATOR = new Parcelable.Creator<VersionGet>() {
        @Override
        public VersionGet createFromParcel(Parcel source) {
            return new VersionGet(source);
        }

        @Override
        public VersionGet[] newArray(int size) {
            return new VersionGet[size];
        }
    };
}
