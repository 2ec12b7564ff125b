/*
 * Envelope for the reply to adding a comment on a dynamic. Gson fills whichever of the two JSON
 * keys is present, the success payload or the error. The envelope can also pass through a Parcel,
 * where both members are written as nested Parcelables in a fixed order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.DynamicCommentAddResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class DynamicCommentAdd implements Parcelable {
    /**
     * Gson maps the top-level JSON key DynamicCommentAddResponse onto this field, and the field
     * stays null if the key is absent.
     */
    @SerializedName("DynamicCommentAddResponse")
    public DynamicCommentAddResponse dynamicCommentAddResponse;
    /**
     * Filled from the ErrorResponse key; a null value means the reply carried no such key.
     */
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and writes a null marker that readParcelable turns back
        // into null, so an envelope with only one member set still round-trips.
        dest.writeParcelable(this.dynamicCommentAddResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public DynamicCommentAdd() {
    }

    protected DynamicCommentAdd(Parcel in) {
        this.dynamicCommentAddResponse = in.readParcelable(DynamicCommentAddResponse.class
                .getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicCommentAdd> CREATOR = new Parcelable.Creator<DynamicCommentAdd>
            () {
        @Override
        public DynamicCommentAdd createFromParcel(Parcel source) {
            return new DynamicCommentAdd(source);
        }

        @Override
        public DynamicCommentAdd[] newArray(int size) {
            return new DynamicCommentAdd[size];
        }
    };
}
