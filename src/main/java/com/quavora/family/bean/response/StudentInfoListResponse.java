/*
 * Wraps a list of student entries and copies it through a Parcel as one typed list, each element
 * rebuilt by StudentInfo.CREATOR when CREATOR rebuilds the response.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.StudentInfo;

import java.util.ArrayList;

/**
 * 学生信息列表
 */
public class StudentInfoListResponse implements Parcelable {
    /**
     * 学生信息列表
     */
    public ArrayList<StudentInfo> studentInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The typed list stores a count, then each item's own fields without class names, which
        // ties the reader to StudentInfo.CREATOR; a null list is stored as -1 and reads back as
        // null.
        dest.writeTypedList(this.studentInfos);
    }

    public StudentInfoListResponse() {
    }

    protected StudentInfoListResponse(Parcel in) {
        this.studentInfos = in.createTypedArrayList(StudentInfo.CREATOR);
    }

    public static final Parcelable.Creator<StudentInfoListResponse> CREATOR = new Parcelable.Creator<StudentInfoListResponse>() {
        @Override
        public StudentInfoListResponse createFromParcel(Parcel source) {
            return new StudentInfoListResponse(source);
        }

        @Override
        public StudentInfoListResponse[] newArray(int size) {
            return new StudentInfoListResponse[size];
        }
    };
}
