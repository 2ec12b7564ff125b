/*
 * Carries one int position through a Parcel; writeToParcel writes it and the Parcel constructor,
 * reached through CREATOR, reads it back.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectGradeParam implements Parcelable {

    public int position;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
    }

    public SelectGradeParam() {
    }

    protected SelectGradeParam(Parcel in) {
        // Reads the one int written; a default instance carries position 0, and no range is
        // checked here.
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<SelectGradeParam> CREATOR = new Parcelable.Creator<SelectGradeParam>() {
        @Override
        public SelectGradeParam createFromParcel(Parcel source) {
            return new SelectGradeParam(source);
        }

        @Override
        public SelectGradeParam[] newArray(int size) {
            return new SelectGradeParam[size];
        }
    };
}
