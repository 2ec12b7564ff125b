/*
 * Wraps one server reply decoded by Gson, holding the homework read-check result or an error
 * object under the JSON keys given in the annotations, and carries it through a Parcel. Both
 * nested objects are written with the caller's flags and read back in the same order, result
 * first.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.HomeworkReadCheckResponse;

public class HomeworkReadCheck implements Parcelable {

    @SerializedName("HomeworkReadCheckResponse")
    public HomeworkReadCheckResponse homeworkReadCheckResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write stores the nested class name or a null marker, so whichever of the two fields
        // Gson left unset comes back null.
        dest.writeParcelable(this.homeworkReadCheckResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public HomeworkReadCheck() {
    }

    protected HomeworkReadCheck(Parcel in) {
        this.homeworkReadCheckResponse = in.readParcelable(HomeworkReadCheckResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeworkReadCheck> CREATOR = new Parcelable.Creator<HomeworkReadCheck>() {
        @Override
        public HomeworkReadCheck createFromParcel(Parcel source) {
            return new HomeworkReadCheck(source);
        }

        @Override
        public HomeworkReadCheck[] newArray(int size) {
            return new HomeworkReadCheck[size];
        }
    };
}
