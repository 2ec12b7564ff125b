/*
 * Holds the course order cancel reply as Gson maps it, with separate success and error fields, and
 * implements Parcelable so the reply can cross Android component boundaries. writeToParcel and the
 * protected Parcel constructor share one field order, and CREATOR is the entry point Android uses
 * to rebuild it.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CThCourseOrderCancelResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CThCourseOrderCancel implements Parcelable {
    @SerializedName("CThCourseOrderCancelResponse")
    public CThCourseOrderCancelResponse cThCourseOrderCancelResponse;
    /**
     * Stays null unless the JSON carries an ErrorResponse key; the class itself does not check
     * which field is set.
     */
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cThCourseOrderCancelResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CThCourseOrderCancel() {
    }

    protected CThCourseOrderCancel(Parcel in) {
        this.cThCourseOrderCancelResponse = in.readParcelable(CThCourseOrderCancelResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CThCourseOrderCancel> CREATOR = new Parcelable.Creator<CThCourseOrderCancel>() {
        @Override
        public CThCourseOrderCancel createFromParcel(Parcel source) {
            return new CThCourseOrderCancel(source);
        }

        @Override
        public CThCourseOrderCancel[] newArray(int size) {
            return new CThCourseOrderCancel[size];
        }
    };
}
