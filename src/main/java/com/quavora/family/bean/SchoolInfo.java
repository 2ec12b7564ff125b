/*
 * Describes one school: its id, name, level, type, address and phone; its province, city and
 * district as id and name pairs; and a contact name, phone and contactQq. All fifteen fields go
 * through a Parcel, ints with writeInt and text with writeString.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolInfo implements Parcelable{

    public int cityId;
    public String cityName;
    public String contactName;
    public String contactPhone;
    public String contactQq;
    public int districtId;
    public String districtName;
    public int provinceId;
    public String provinceName;
    public String schoolAddress;
    public int schoolId;
    public String schoolLevel;
    public String schoolName;
    public String schoolTel;
    public String schoolType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes interleave ints and strings in field declaration order. The constructor must read
        // them with the same types in the same order, because reading a string where an int was
        // written misreads every value after it.
        dest.writeInt(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactQq);
        dest.writeInt(this.districtId);
        dest.writeString(this.districtName);
        dest.writeInt(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeString(this.schoolAddress);
        dest.writeInt(this.schoolId);
        dest.writeString(this.schoolLevel);
        dest.writeString(this.schoolName);
        dest.writeString(this.schoolTel);
        dest.writeString(this.schoolType);
    }

    public SchoolInfo() {
    }

    /**
     * Reads the fifteen values back in writeToParcel's order, so cityId comes first and schoolType
     * last.
     */
    protected SchoolInfo(Parcel in) {
        this.cityId = in.readInt();
        this.cityName = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.contactQq = in.readString();
        this.districtId = in.readInt();
        this.districtName = in.readString();
        this.provinceId = in.readInt();
        this.provinceName = in.readString();
        this.schoolAddress = in.readString();
        this.schoolId = in.readInt();
        this.schoolLevel = in.readString();
        this.schoolName = in.readString();
        this.schoolTel = in.readString();
        this.schoolType = in.readString();
    }

    public static final Parcelable.Creator<SchoolInfo> CREATOR = new Parcelable.Creator<SchoolInfo>() {
        @Override
        public SchoolInfo createFromParcel(Parcel source) {
            return new SchoolInfo(source);
        }

        @Override
        public SchoolInfo[] newArray(int size) {
            return new SchoolInfo[size];
        }
    };
}
