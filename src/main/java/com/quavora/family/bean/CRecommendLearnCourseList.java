/*
 * Mirrors the recommended learning course reply: Gson sets the success or error field by key, and
 * the Parcelable methods copy both fields through a Parcel in a fixed order, so an instance
 * survives being passed between Android components. CREATOR calls the Parcel constructor, which
 * must read exactly what writeToParcel wrote.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CRecommendLearnCourseListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CRecommendLearnCourseList implements Parcelable {
    @SerializedName("CRecommendLearnCourseListResponse")
    public CRecommendLearnCourseListResponse cRecommendLearnCourseListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also accepts null, so an absent body is written as a null marker and
        // comes back null.
        dest.writeParcelable(this.cRecommendLearnCourseListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CRecommendLearnCourseList() {
    }

    protected CRecommendLearnCourseList(Parcel in) {
        this.cRecommendLearnCourseListResponse = in.readParcelable(CRecommendLearnCourseListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CRecommendLearnCourseList> CREATOR = new Parcelable.Creator<CRecommendLearnCourseList>() {
        @Override
        public CRecommendLearnCourseList createFromParcel(Parcel source) {
            return new CRecommendLearnCourseList(source);
        }

        @Override
        public CRecommendLearnCourseList[] newArray(int size) {
            return new CRecommendLearnCourseList[size];
        }
    };
}
