/*
 * Holds a parsed reply in which Gson sets studentInfoListResponse from the
 * "StudentInfoListResponse" key or errorResponse from the "ErrorResponse" key. A missing key
 * leaves its field null. Both fields pass through a Parcel as nested Parcelables, response first.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.StudentInfoListResponse;

public class StudentInfoList implements Parcelable{

    @SerializedName("StudentInfoListResponse")
    public StudentInfoListResponse studentInfoListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.studentInfoListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public StudentInfoList() {
    }

    protected StudentInfoList(Parcel in) {
        // Each read supplies the expected type's class loader so its CREATOR can be found. A null
        // written for either field is read back as null.
        this.studentInfoListResponse = in.readParcelable(StudentInfoListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<StudentInfoList> CREATOR = new Parcelable.Creator<StudentInfoList>() {
        @Override
        public StudentInfoList createFromParcel(Parcel source) {
            return new StudentInfoList(source);
        }

        @Override
        public StudentInfoList[] newArray(int size) {
            return new StudentInfoList[size];
        }
    };
}
