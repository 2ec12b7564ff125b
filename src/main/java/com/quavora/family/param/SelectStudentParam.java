/*
 * Wraps one StudentInfo for passing through a Parcel. writeToParcel nests it with writeParcelable,
 * and the Parcel constructor, called by CREATOR, restores it.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.StudentInfo;

public class SelectStudentParam implements Parcelable {

    public StudentInfo studentInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags on gives the nested StudentInfo the same write flags as this wrapper.
        dest.writeParcelable(this.studentInfo, flags);
    }

    public SelectStudentParam() {
    }

    protected SelectStudentParam(Parcel in) {
        // StudentInfo's class loader is supplied so the nested object's class can be resolved when
        // it is read back.
        this.studentInfo = in.readParcelable(StudentInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectStudentParam> CREATOR = new Parcelable.Creator<SelectStudentParam>() {
        @Override
        public SelectStudentParam createFromParcel(Parcel source) {
            return new SelectStudentParam(source);
        }

        @Override
        public SelectStudentParam[] newArray(int size) {
            return new SelectStudentParam[size];
        }
    };
}
