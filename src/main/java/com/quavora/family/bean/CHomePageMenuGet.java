/*
 * Wraps the home page menu reply as Gson parses it, keeping a success body and an error body side
 * by side, and lets the wrapper be passed between Android components as a Parcelable. The writer
 * and the Parcel constructor walk the two fields in the same order, and CREATOR rebuilds objects
 * through that constructor.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.CHomePageMenuGetResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class CHomePageMenuGet implements Parcelable {
    @SerializedName("CHomePageMenuGetResponse")
    public CHomePageMenuGetResponse cHomePageMenuGetResponse;
    /**
     * Gson leaves this null when the reply lacks an ErrorResponse key; nothing here stops both
     * fields being set at once.
     */
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cHomePageMenuGetResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CHomePageMenuGet() {
    }

    protected CHomePageMenuGet(Parcel in) {
        this.cHomePageMenuGetResponse = in.readParcelable(CHomePageMenuGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CHomePageMenuGet> CREATOR = new Parcelable.Creator<CHomePageMenuGet>() {
        @Override
        public CHomePageMenuGet createFromParcel(Parcel source) {
            return new CHomePageMenuGet(source);
        }

        @Override
        public CHomePageMenuGet[] newArray(int size) {
            return new CHomePageMenuGet[size];
        }
    };
}
