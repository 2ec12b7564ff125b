/*
 * Wraps one Dynamic so it can cross a Parcel. writeToParcel nests the Dynamic with
 * writeParcelable, and the Parcel constructor, reached through CREATOR, rebuilds it.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.Dynamic;

public class DynamicPublishSuccessParam implements Parcelable {

    public Dynamic dynamic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags on gives the nested Dynamic the same write flags this wrapper received.
        dest.writeParcelable(this.dynamic, flags);
    }

    public DynamicPublishSuccessParam() {
    }

    protected DynamicPublishSuccessParam(Parcel in) {
        // Dynamic's class loader is handed over so the nested object's class can be found while it
        // is being unparceled.
        this.dynamic = in.readParcelable(Dynamic.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicPublishSuccessParam> CREATOR = new Parcelable.Creator<DynamicPublishSuccessParam>() {
        @Override
        public DynamicPublishSuccessParam createFromParcel(Parcel source) {
            return new DynamicPublishSuccessParam(source);
        }

        @Override
        public DynamicPublishSuccessParam[] newArray(int size) {
            return new DynamicPublishSuccessParam[size];
        }
    };
}
