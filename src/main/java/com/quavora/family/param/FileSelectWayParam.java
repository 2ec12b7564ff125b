/*
 * Pairs a way string with an int type and moves both through a Parcel in a fixed order. The public
 * string constants give named values that way can hold.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class FileSelectWayParam implements Parcelable {
    public static final String HEAD_IMG = "head_img";
    public static final String TAKE_PHOTO = "take_photo";
    public static final String DELETE_PHOTO = "delete_photo";
    public static final String SELECT_PHOTO = "select_photo";
    public static final String BG="BG";


    public String way;

    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both way and type cross the parcel.
        dest.writeString(this.way);
        dest.writeInt(this.type);
    }

    public FileSelectWayParam() {
    }

    protected FileSelectWayParam(Parcel in) {
        // Reads must follow the write order, way then type; swapping them would read the wrong
        // bytes into each field.
        this.way = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<FileSelectWayParam> CREATOR = new Parcelable.Creator<FileSelectWayParam>() {
        @Override
        public FileSelectWayParam createFromParcel(Parcel source) {
            return new FileSelectWayParam(source);
        }

        @Override
        public FileSelectWayParam[] newArray(int size) {
            return new FileSelectWayParam[size];
        }
    };
}
