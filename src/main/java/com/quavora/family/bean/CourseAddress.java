/*
 * Describes one course location, with an id, address text and coordinates. It is flattened to a
 * Parcel field by field, and the constructor reads the fields back in the same order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频地点
 */
public class CourseAddress implements Parcelable{

    public int addressId;//地点
    public String address;//地址
    /**
     * Stored as a float, so coordinates keep only single precision, about seven significant
     * digits.
     */
    public float longitude;//经度
    public float latitude;//纬度

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, address, longitude, latitude. Swapping the two float reads would
        // silently transpose the coordinates, because both have the same type.
        dest.writeInt(this.addressId);
        dest.writeString(this.address);
        dest.writeFloat(this.longitude);
        dest.writeFloat(this.latitude);
    }

    public CourseAddress() {
    }

    protected CourseAddress(Parcel in) {
        this.addressId = in.readInt();
        this.address = in.readString();
        this.longitude = in.readFloat();
        this.latitude = in.readFloat();
    }

    /**
     * CourseAddressData uses this directly to rebuild each list element.
     */
    public static final Parcelable.Creator<CourseAddress> CREATOR = new Parcelable.Creator<CourseAddress>() {
        @Override
        public CourseAddress createFromParcel(Parcel source) {
            return new CourseAddress(source);
        }

        @Override
        public CourseAddress[] newArray(int size) {
            return new CourseAddress[size];
        }
    };
}
