/*
 * Fieldless Parcelable: writeToParcel writes nothing and the Parcel constructor reads nothing. Its
 * value is only its class, and CREATOR hands back an empty instance.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadCheckHomeParam implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ReadCheckHomeParam() {
    }

    /**
     * Reads nothing because nothing is written; the two sides must always agree.
     */
    protected ReadCheckHomeParam(Parcel in) {
    }

    public static final Parcelable.Creator<ReadCheckHomeParam> CREATOR = new Parcelable.Creator<ReadCheckHomeParam>() {
        @Override
        public ReadCheckHomeParam createFromParcel(Parcel source) {
            return new ReadCheckHomeParam(source);
        }

        @Override
        public ReadCheckHomeParam[] newArray(int size) {
            return new ReadCheckHomeParam[size];
        }
    };
}
