/*
 * Empty Parcelable: no fields, nothing written by writeToParcel and nothing read by the Parcel
 * constructor. Only its class is conveyed, and CREATOR rebuilds a blank instance.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyInfoSuccessParam implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ModifyInfoSuccessParam() {
    }

    /**
     * Reads nothing to match the empty writeToParcel; a field written there must be read here in
     * the same order.
     */
    protected ModifyInfoSuccessParam(Parcel in) {
    }

    public static final Parcelable.Creator<ModifyInfoSuccessParam> CREATOR = new Parcelable.Creator<ModifyInfoSuccessParam>() {
        @Override
        public ModifyInfoSuccessParam createFromParcel(Parcel source) {
            return new ModifyInfoSuccessParam(source);
        }

        @Override
        public ModifyInfoSuccessParam[] newArray(int size) {
            return new ModifyInfoSuccessParam[size];
        }
    };
}
