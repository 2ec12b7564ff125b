/*
 * Carries the course order charge reply parsed by Gson, one field per possible top-level JSON key,
 * and lets it be parcelled between Android components. The write and read sides must agree on
 * order: success body first, then error body.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CThCourseOrderChargeGetResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CThCourseOrderChargeGet implements Parcelable {
    /**
     * Gson fills this only when the reply holds this exact key, leaving it null otherwise.
     */
    @SerializedName("CThCourseOrderChargeGetResponse")
    public CThCourseOrderChargeGetResponse cThCourseOrderChargeGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cThCourseOrderChargeGetResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CThCourseOrderChargeGet() {
    }

    protected CThCourseOrderChargeGet(Parcel in) {
        // Each nested object is rebuilt with its own type's class loader, which Android uses to
        // find that type's CREATOR.
        this.cThCourseOrderChargeGetResponse = in.readParcelable(CThCourseOrderChargeGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CThCourseOrderChargeGet> CREATOR = new Parcelable.Creator<CThCourseOrderChargeGet>() {
        @Override
        public CThCourseOrderChargeGet createFromParcel(Parcel source) {
            return new CThCourseOrderChargeGet(source);
        }

        @Override
        public CThCourseOrderChargeGet[] newArray(int size) {
            return new CThCourseOrderChargeGet[size];
        }
    };
}
