/*
 * Holds one ThCourseOrder so it can cross an Android Parcel boundary. writeToParcel and the
 * protected Parcel constructor handle the same single field in matching ways. CREATOR exposes that
 * constructor, together with array creation, to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.ThCourseOrder;

public class CThCourseOrderAddResponse implements Parcelable {

    public ThCourseOrder thCourseOrder;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The incoming flags are passed on unchanged, so the nested ThCourseOrder is written under
        // the same flags as this wrapper.
        dest.writeParcelable(this.thCourseOrder, flags);
    }

    public CThCourseOrderAddResponse() {
    }

    protected CThCourseOrderAddResponse(Parcel in) {
        // Must mirror the single writeParcelable call; a null order written there comes back here
        // as null.
        this.thCourseOrder = in.readParcelable(ThCourseOrder.class.getClassLoader());
    }

    public static final Creator<CThCourseOrderAddResponse> CREATOR = new Creator<CThCourseOrderAddResponse>() {
        @Override
        public CThCourseOrderAddResponse createFromParcel(Parcel source) {
            return new CThCourseOrderAddResponse(source);
        }

        @Override
        public CThCourseOrderAddResponse[] newArray(int size) {
            return new CThCourseOrderAddResponse[size];
        }
    };
}
