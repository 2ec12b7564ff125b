/*
 * Wraps one server reply decoded by Gson for the school list, holding either the list response or
 * an error object under the annotated JSON keys, and carries both through a Parcel. The caller's
 * flags go to the nested writes, and the constructor restores the fields in write order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.LearnSchoolListResponse;

public class LearnSchoolList implements Parcelable {

    @SerializedName("LearnSchoolListResponse")
    public LearnSchoolListResponse learnSchoolListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.learnSchoolListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public LearnSchoolList() {
    }

    protected LearnSchoolList(Parcel in) {
        // Each class loader resolves the class name that writeParcelable stored, and a null marker
        // gives back null for that field.
        this.learnSchoolListResponse = in.readParcelable(LearnSchoolListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<LearnSchoolList> CREATOR = new Parcelable.Creator<LearnSchoolList>() {
        @Override
        public LearnSchoolList createFromParcel(Parcel source) {
            return new LearnSchoolList(source);
        }

        @Override
        public LearnSchoolList[] newArray(int size) {
            return new LearnSchoolList[size];
        }
    };
}
