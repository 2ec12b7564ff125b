/*
 * Holds one student entry and moves it through a Parcel as a single nested Parcelable, rebuilt by
 * CREATOR via the protected constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.StudentInfo;

/**
 * 学生注册
 */
public class StudentInfoRegisterResponse implements Parcelable {
    /**
     * 成功注册的学生信息
     */
    public StudentInfo studentInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable prefixes the class name and passes flags on to the nested object;
        // readParcelable then resolves that name with StudentInfo's loader, and a null entry
        // round-trips as null.
        dest.writeParcelable(this.studentInfo, flags);
    }

    public StudentInfoRegisterResponse() {
    }

    protected StudentInfoRegisterResponse(Parcel in) {
        this.studentInfo = in.readParcelable(StudentInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<StudentInfoRegisterResponse> CREATOR = new Parcelable.Creator<StudentInfoRegisterResponse>() {
        @Override
        public StudentInfoRegisterResponse createFromParcel(Parcel source) {
            return new StudentInfoRegisterResponse(source);
        }

        @Override
        public StudentInfoRegisterResponse[] newArray(int size) {
            return new StudentInfoRegisterResponse[size];
        }
    };
}
