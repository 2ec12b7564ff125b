/*
 * Dataless Parcelable: writeToParcel writes nothing and the Parcel constructor reads nothing, so
 * only the object's class crosses the Parcel. CREATOR rebuilds an empty instance from it.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginOutParam implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public LoginOutParam() {

    }

    /**
     * Must stay in step with writeToParcel: anything written there has to be read here in the same
     * order.
     */
    protected LoginOutParam(Parcel in) {

    }

    public static final Parcelable.Creator<LoginOutParam> CREATOR = new Parcelable.Creator<LoginOutParam>() {
        @Override
        public LoginOutParam createFromParcel(Parcel source) {
            return new LoginOutParam(source);
        }

        @Override
        public LoginOutParam[] newArray(int size) {
            return new LoginOutParam[size];
        }
    };
}
