/*
 * Carries one int field, type, as a Parcelable. writeToParcel and the Parcel constructor move that
 * single value, and CREATOR is how Android rebuilds the object from a Parcel.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class AddChildrenParam implements Parcelable {

    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    public AddChildrenParam() {
    }

    protected AddChildrenParam(Parcel in) {
        // Reads back the one int written by writeToParcel; an instance made with the no-arg
        // constructor sends type as 0.
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<AddChildrenParam> CREATOR = new Parcelable.Creator<AddChildrenParam>() {
        @Override
        public AddChildrenParam createFromParcel(Parcel source) {
            return new AddChildrenParam(source);
        }

        @Override
        public AddChildrenParam[] newArray(int size) {
            return new AddChildrenParam[size];
        }
    };
}
