/*
 * Holds one Dynamic value so it can be passed through an Android Parcel. writeToParcel and the
 * protected Parcel constructor write and read that single field in matching ways, and CREATOR
 * exposes the constructor to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.Dynamic;

public class DynamicPublishResponse implements Parcelable {
    public Dynamic dynamic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with the value, so a null field round-trips as
        // null.
        dest.writeParcelable(this.dynamic, flags);
    }

    public DynamicPublishResponse() {
    }

    protected DynamicPublishResponse(Parcel in) {
        // Must stay the only read, to match the single write in writeToParcel.
        this.dynamic = in.readParcelable(Dynamic.class.getClassLoader());
    }

    public static final Creator<DynamicPublishResponse> CREATOR = new Creator<DynamicPublishResponse>() {
        @Override
        public DynamicPublishResponse createFromParcel(Parcel source) {
            return new DynamicPublishResponse(source);
        }

        @Override
        public DynamicPublishResponse[] newArray(int size) {
            return new DynamicPublishResponse[size];
        }
    };
}
