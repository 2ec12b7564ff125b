/*
 * Holds the homework list reply from Gson in a success field and an error field, and implements
 * Parcelable so it can be passed between Android components. The two fields are written and read
 * in one fixed order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.HomeworkListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class HomeworkList implements Parcelable {
    /**
     * Gson fills this only when the JSON has this exact key; otherwise it is null.
     */
    @SerializedName("HomeworkListResponse")
    public HomeworkListResponse homeworkListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.homeworkListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public HomeworkList() {
    }

    protected HomeworkList(Parcel in) {
        // Reads in the order writeToParcel wrote; a null written there comes back null here.
        this.homeworkListResponse = in.readParcelable(HomeworkListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeworkList> CREATOR = new Parcelable.Creator<HomeworkList>() {
        @Override
        public HomeworkList createFromParcel(Parcel source) {
            return new HomeworkList(source);
        }

        @Override
        public HomeworkList[] newArray(int size) {
            return new HomeworkList[size];
        }
    };
}
