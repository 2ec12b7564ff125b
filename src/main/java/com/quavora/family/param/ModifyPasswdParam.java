/*
 * Parcelable with no state. writeToParcel and the Parcel constructor are both empty, so the
 * receiver gets an empty instance from CREATOR and learns only its type.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyPasswdParam implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ModifyPasswdParam() {
    }

    /**
     * Reads nothing, mirroring writeToParcel; the read and write sides must stay identical.
     */
    protected ModifyPasswdParam(Parcel in) {
    }

    public static final Parcelable.Creator<ModifyPasswdParam> CREATOR = new Parcelable.Creator<ModifyPasswdParam>() {
        @Override
        public ModifyPasswdParam createFromParcel(Parcel source) {
            return new ModifyPasswdParam(source);
        }

        @Override
        public ModifyPasswdParam[] newArray(int size) {
            return new ModifyPasswdParam[size];
        }
    };
}
