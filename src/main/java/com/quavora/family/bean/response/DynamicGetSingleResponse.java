/*
 * Wraps one Dynamic value for transfer through an Android Parcel. writeToParcel writes the single
 * field, and the protected constructor reads it back. CREATOR lets the framework create instances
 * and arrays from a parcel.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.Dynamic;

public class DynamicGetSingleResponse implements Parcelable {
    public Dynamic dynamic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Records the class name and then the value, or a null marker, with the caller's flags
        // passed on.
        dest.writeParcelable(this.dynamic, flags);
    }

    public DynamicGetSingleResponse() {
    }

    protected DynamicGetSingleResponse(Parcel in) {
        // The Dynamic class loader resolves the stored class name; a null value written above
        // comes back as null.
        this.dynamic = in.readParcelable(Dynamic.class.getClassLoader());
    }

    public static final Creator<DynamicGetSingleResponse> CREATOR = new Creator<DynamicGetSingleResponse>() {
        @Override
        public DynamicGetSingleResponse createFromParcel(Parcel source) {
            return new DynamicGetSingleResponse(source);
        }

        @Override
        public DynamicGetSingleResponse[] newArray(int size) {
            return new DynamicGetSingleResponse[size];
        }
    };
}
