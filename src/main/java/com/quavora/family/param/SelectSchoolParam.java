/*
 * Wraps one SchoolInfo for passing through a Parcel. writeToParcel nests it with writeParcelable,
 * and the Parcel constructor, reached through CREATOR, rebuilds it.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.SchoolInfo;

public class SelectSchoolParam implements Parcelable {

    public SchoolInfo schoolInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Forwarding flags gives the nested SchoolInfo the same write flags this wrapper received.
        dest.writeParcelable(this.schoolInfo, flags);
    }

    public SelectSchoolParam() {
    }

    protected SelectSchoolParam(Parcel in) {
        // SchoolInfo's class loader lets the Parcel find the nested object's class while
        // rebuilding it.
        this.schoolInfo = in.readParcelable(SchoolInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectSchoolParam> CREATOR = new Parcelable.Creator<SelectSchoolParam>() {
        @Override
        public SelectSchoolParam createFromParcel(Parcel source) {
            return new SelectSchoolParam(source);
        }

        @Override
        public SelectSchoolParam[] newArray(int size) {
            return new SelectSchoolParam[size];
        }
    };
}
