/*
 * Holds one student entry and round-trips it through a Parcel as a nested Parcelable, so the
 * sign-in result can be passed between Android components.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.StudentInfo;

/**
 * 学生签到
 */
public class StudentInfoSignInResponse implements Parcelable {
    /**
     * 成功签到的学生
     */
    public StudentInfo studentInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.studentInfo, flags);
    }

    public StudentInfoSignInResponse() {
    }

    protected StudentInfoSignInResponse(Parcel in) {
        // The class loader given here is used to find the class whose name writeParcelable stored
        // ahead of the student's fields; a stored null yields a null studentInfo.
        this.studentInfo = in.readParcelable(StudentInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<StudentInfoSignInResponse> CREATOR = new Parcelable.Creator<StudentInfoSignInResponse>() {
        @Override
        public StudentInfoSignInResponse createFromParcel(Parcel source) {
            return new StudentInfoSignInResponse(source);
        }

        @Override
        public StudentInfoSignInResponse[] newArray(int size) {
            return new StudentInfoSignInResponse[size];
        }
    };
}
