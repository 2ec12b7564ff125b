/*
 * Carries one RecommendLearnCourseData value so it can be passed through an Android Parcel, for
 * example inside an Intent or Bundle. writeToParcel and the protected Parcel constructor form a
 * pair that writes and reads the single field the same way, and CREATOR is what the framework
 * calls to rebuild instances and arrays.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.RecommendLearnCourseData;

public class CRecommendLearnCourseListResponse implements Parcelable {

    public RecommendLearnCourseData recommendLearnCourseData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the value, so a null field is written as a
        // marker and comes back as null.
        dest.writeParcelable(this.recommendLearnCourseData, flags);
    }

    public CRecommendLearnCourseListResponse() {
    }

    protected CRecommendLearnCourseListResponse(Parcel in) {
        // The RecommendLearnCourseData class loader is needed to resolve the class name stored by
        // writeParcelable.
        this.recommendLearnCourseData = in.readParcelable(RecommendLearnCourseData.class.getClassLoader());
    }

    public static final Creator<CRecommendLearnCourseListResponse> CREATOR = new Creator<CRecommendLearnCourseListResponse>() {
        @Override
        public CRecommendLearnCourseListResponse createFromParcel(Parcel source) {
            return new CRecommendLearnCourseListResponse(source);
        }

        @Override
        public CRecommendLearnCourseListResponse[] newArray(int size) {
            return new CRecommendLearnCourseListResponse[size];
        }
    };
}
