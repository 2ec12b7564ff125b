/*
 * Parcelable with no fields. Both writeToParcel and the Parcel constructor are empty, so the
 * instance itself is the whole message, and CREATOR returns a fresh empty one.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginSuccessParam implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public LoginSuccessParam() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing; the two must always match.
     */
    protected LoginSuccessParam(Parcel in) {
    }

    public static final Parcelable.Creator<LoginSuccessParam> CREATOR = new Parcelable.Creator<LoginSuccessParam>() {
        @Override
        public LoginSuccessParam createFromParcel(Parcel source) {
            return new LoginSuccessParam(source);
        }

        @Override
        public LoginSuccessParam[] newArray(int size) {
            return new LoginSuccessParam[size];
        }
    };
}
