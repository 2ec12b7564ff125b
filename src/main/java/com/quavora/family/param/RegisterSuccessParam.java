/*
 * Parcelable with no fields. Both parceling methods are empty, so sending it conveys only its
 * type, and CREATOR creates a new empty instance on the receiving side.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterSuccessParam implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public RegisterSuccessParam() {
    }

    /**
     * Empty to match writeToParcel; a field added there must be read here in the same position.
     */
    protected RegisterSuccessParam(Parcel in) {
    }

    public static final Parcelable.Creator<RegisterSuccessParam> CREATOR = new Parcelable.Creator<RegisterSuccessParam>() {
        @Override
        public RegisterSuccessParam createFromParcel(Parcel source) {
            return new RegisterSuccessParam(source);
        }

        @Override
        public RegisterSuccessParam[] newArray(int size) {
            return new RegisterSuccessParam[size];
        }
    };
}
