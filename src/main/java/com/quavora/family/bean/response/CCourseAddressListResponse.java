/*
 * Wraps a single CourseAddressData object so it can be sent through a Parcel. writeToParcel stores
 * the nested object and CREATOR rebuilds the wrapper through the protected constructor, so the
 * nested type must itself be Parcelable.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.CourseAddressData;

public class CCourseAddressListResponse implements Parcelable {

    public CourseAddressData courseAddressData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.courseAddressData, flags);
    }

    public CCourseAddressListResponse() {
    }

    protected CCourseAddressListResponse(Parcel in) {
        // The class loader of CourseAddressData lets the Parcel find that type's CREATOR. A null
        // written earlier comes back as null.
        this.courseAddressData = in.readParcelable(CourseAddressData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCourseAddressListResponse> CREATOR = new Parcelable.Creator<CCourseAddressListResponse>() {
        @Override
        public CCourseAddressListResponse createFromParcel(Parcel source) {
            return new CCourseAddressListResponse(source);
        }

        @Override
        public CCourseAddressListResponse[] newArray(int size) {
            return new CCourseAddressListResponse[size];
        }
    };
}
