/*
 * Carries a single HomePageData object and makes it Parcelable. writeToParcel stores the nested
 * object, and the protected constructor, reached through CREATOR, restores it, so HomePageData
 * must itself implement Parcelable.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.HomePageData;

public class CHomePageMenuGetResponse  implements Parcelable{

    public HomePageData homePageData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.homePageData, flags);
    }

    public CHomePageMenuGetResponse() {
    }

    protected CHomePageMenuGetResponse(Parcel in) {
        // Passing HomePageData's class loader lets the Parcel locate that class. A null field
        // survives the round trip as null.
        this.homePageData = in.readParcelable(HomePageData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CHomePageMenuGetResponse> CREATOR = new Parcelable.Creator<CHomePageMenuGetResponse>() {
        @Override
        public CHomePageMenuGetResponse createFromParcel(Parcel source) {
            return new CHomePageMenuGetResponse(source);
        }

        @Override
        public CHomePageMenuGetResponse[] newArray(int size) {
            return new CHomePageMenuGetResponse[size];
        }
    };
}
