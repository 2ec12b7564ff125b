/*
 * Holds a parsed reply in which Gson sets studentInfoRegisterResponse from the
 * "StudentInfoRegisterResponse" key or errorResponse from the "ErrorResponse" key. Whichever key
 * is absent leaves its field null. The pair moves through a Parcel as two nested Parcelables in a
 * fixed order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.StudentInfoRegisterResponse;

public class StudentInfoRegister implements Parcelable{

    @SerializedName("StudentInfoRegisterResponse")
    public StudentInfoRegisterResponse studentInfoRegisterResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Response is written before error, and the constructor reads them in that order. A null
        // field is stored as a null marker and comes back null.
        dest.writeParcelable(this.studentInfoRegisterResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public StudentInfoRegister() {
    }

    protected StudentInfoRegister(Parcel in) {
        this.studentInfoRegisterResponse = in.readParcelable(StudentInfoRegisterResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<StudentInfoRegister> CREATOR = new Parcelable.Creator<StudentInfoRegister>() {
        @Override
        public StudentInfoRegister createFromParcel(Parcel source) {
            return new StudentInfoRegister(source);
        }

        @Override
        public StudentInfoRegister[] newArray(int size) {
            return new StudentInfoRegister[size];
        }
    };
}
