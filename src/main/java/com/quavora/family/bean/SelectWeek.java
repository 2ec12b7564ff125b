/*
 * Holds a chosen weekday, a time-of-day period string and a weekId, and copies them through a
 * Parcel as two strings followed by one int.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectWeek implements Parcelable{
    public String weekDay; //周几
    public String time; //哪个时间段（上午、下午、晚上）
    public int weekId; //用来标识上下课时间

    public SelectWeek() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads weekDay, time and weekId in this exact order. Either string may be
        // null and then comes back null; weekId defaults to 0 if never set.
        dest.writeString(this.weekDay);
        dest.writeString(this.time);
        dest.writeInt(this.weekId);
    }

    protected SelectWeek(Parcel in) {
        this.weekDay = in.readString();
        this.time = in.readString();
        this.weekId = in.readInt();
    }

    public static final Parcelable.Creator<SelectWeek> CREATOR = new Parcelable.Creator<SelectWeek>() {
        @Override
        public SelectWeek createFromParcel(Parcel source) {
            return new SelectWeek(source);
        }

        @Override
        public SelectWeek[] newArray(int size) {
            return new SelectWeek[size];
        }
    };
}
