/*
 * Holds a teacher search reply from Gson in one success field and one error field, and makes it
 * Parcelable so it can be handed between Android components. The field order in writeToParcel and
 * the Parcel constructor is the contract between them.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CTeacherSearchResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CTeacherSearch implements Parcelable {
    /**
     * Gson matches this key name exactly; a reply without it leaves the field null.
     */
    @SerializedName("CTeacherSearchResponse")
    public CTeacherSearchResponse cTeacherSearchResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cTeacherSearchResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CTeacherSearch() {
    }

    protected CTeacherSearch(Parcel in) {
        // Reads in write order, and the given class loader resolves the nested type.
        this.cTeacherSearchResponse = in.readParcelable(CTeacherSearchResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CTeacherSearch> CREATOR = new Parcelable.Creator<CTeacherSearch>() {
        @Override
        public CTeacherSearch createFromParcel(Parcel source) {
            return new CTeacherSearch(source);
        }

        @Override
        public CTeacherSearch[] newArray(int size) {
            return new CTeacherSearch[size];
        }
    };
}
