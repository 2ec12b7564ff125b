/*
 * Describes one period of a course: its dates and class times as strings, its id, its count and a
 * lamp value. writeToParcel and the Parcel constructor walk the seven fields in the same order to
 * move a period through a Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程期数
 *
 */
public class CoursePeriod implements Parcelable {

    /**
     * Dates and times are kept as the strings received; no parsing or validation happens here.
     */
    public String beginDate;//开始日期
    public String content;//上课内容
    public int coursePeriodId;//期数ID
    public String endTime;//上课结束时间
    public int lamp;//灯
    public int periodCount;//期次
    public String startTime;//上课开始时间


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints alternate here. The constructor must read them in this exact order,
        // since a Parcel carries no field names.
        dest.writeString(this.beginDate);
        dest.writeString(this.content);
        dest.writeInt(this.coursePeriodId);
        dest.writeString(this.endTime);
        dest.writeInt(this.lamp);
        dest.writeInt(this.periodCount);
        dest.writeString(this.startTime);
    }

    public CoursePeriod() {
    }

    protected CoursePeriod(Parcel in) {
        this.beginDate = in.readString();
        this.content = in.readString();
        this.coursePeriodId = in.readInt();
        this.endTime = in.readString();
        this.lamp = in.readInt();
        this.periodCount = in.readInt();
        this.startTime = in.readString();
    }

    /**
     * Android uses this to rebuild CoursePeriod objects from a Parcel.
     */
    public static final Parcelable.Creator<CoursePeriod> CREATOR = new Parcelable.Creator<CoursePeriod>() {
        @Override
        public CoursePeriod createFromParcel(Parcel source) {
            return new CoursePeriod(source);
        }

        @Override
        public CoursePeriod[] newArray(int size) {
            return new CoursePeriod[size];
        }
    };
}
