/*
 * Carries the school timetable reply as Gson maps it, with the success body and the error body in
 * two fields, and implements Parcelable so the reply can be handed on between Android components.
 * Writing and reading follow one order, success body first, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CfsSchoolTimetableGetResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CfsSchoolTimetableGet implements Parcelable {
    @SerializedName("CfsSchoolTimetableGetResponse")
    public CfsSchoolTimetableGetResponse cfsSchoolTimetableGetResponse;
    /**
     * Gson leaves this null when the JSON has no ErrorResponse key; nothing in the class requires
     * exactly one field to be set.
     */
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cfsSchoolTimetableGetResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CfsSchoolTimetableGet() {
    }

    protected CfsSchoolTimetableGet(Parcel in) {
        this.cfsSchoolTimetableGetResponse = in.readParcelable(CfsSchoolTimetableGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CfsSchoolTimetableGet> CREATOR = new Parcelable.Creator<CfsSchoolTimetableGet>() {
        @Override
        public CfsSchoolTimetableGet createFromParcel(Parcel source) {
            return new CfsSchoolTimetableGet(source);
        }

        @Override
        public CfsSchoolTimetableGet[] newArray(int size) {
            return new CfsSchoolTimetableGet[size];
        }
    };
}
