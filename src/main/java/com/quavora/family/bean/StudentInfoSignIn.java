/*
 * Wraps a Gson-parsed reply that holds either a StudentInfoSignInResponse object or an
 * ErrorResponse object under those JSON keys, and lets it travel in a Parcel. writeToParcel and
 * the Parcel constructor must handle the two fields in the same order, because a Parcel stores no
 * field names.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.StudentInfoSignInResponse;

public class StudentInfoSignIn implements Parcelable {

    @SerializedName("StudentInfoSignInResponse")
    public StudentInfoSignInResponse studentInfoSignInResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either field may be null; writeParcelable records a null marker, so the matching
        // readParcelable returns null.
        dest.writeParcelable(this.studentInfoSignInResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public StudentInfoSignIn() {
    }

    protected StudentInfoSignIn(Parcel in) {
        // Each read passes the concrete class's loader so the nested object can be rebuilt, and
        // the reads follow the write order.
        this.studentInfoSignInResponse = in.readParcelable(StudentInfoSignInResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<StudentInfoSignIn> CREATOR = new Parcelable.Creator<StudentInfoSignIn>() {
        @Override
        public StudentInfoSignIn createFromParcel(Parcel source) {
            return new StudentInfoSignIn(source);
        }

        @Override
        public StudentInfoSignIn[] newArray(int size) {
            return new StudentInfoSignIn[size];
        }
    };
}
