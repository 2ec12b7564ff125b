/*
 * Reply envelope for submitting feedback. Gson binds the FeedbackAddResponse and ErrorResponse
 * keys to the two fields and leaves any absent one null. Both members travel through a Parcel as
 * nested Parcelables, success payload first.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.FeedbackAddResponse;

public class FeedbackAdd implements Parcelable {
    @SerializedName("FeedbackAddResponse")
    public FeedbackAddResponse feedbackAddResponse;
    /**
     * Null unless the reply includes an ErrorResponse key.
     */
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these two back in the same order, and each carries its class name
        // so the right type is rebuilt.
        dest.writeParcelable(this.feedbackAddResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public FeedbackAdd() {
    }

    protected FeedbackAdd(Parcel in) {
        this.feedbackAddResponse = in.readParcelable(FeedbackAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android requires this to recreate FeedbackAdd from a Parcel.
     */
    public static final Parcelable.Creator<FeedbackAdd> CREATOR = new Parcelable.Creator<FeedbackAdd>() {
        @Override
        public FeedbackAdd createFromParcel(Parcel source) {
            return new FeedbackAdd(source);
        }

        @Override
        public FeedbackAdd[] newArray(int size) {
            return new FeedbackAdd[size];
        }
    };
}
