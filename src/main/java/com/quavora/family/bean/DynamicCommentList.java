/*
 * Top-level reply envelope for a dynamic comment list, parsed by Gson. The
 * DynamicCommentListResponse key fills the payload and the ErrorResponse key fills the error, and
 * a key missing from the JSON leaves its field null. It also parcels both members, payload first.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.DynamicCommentListResponse;
import com.quavora.family.bean.response.ErrorResponse;

public class DynamicCommentList implements Parcelable {
    /**
     * The annotation ties this field to the exact JSON key, so renaming the Java field does not
     * affect parsing.
     */
    @SerializedName("DynamicCommentListResponse")
    public DynamicCommentListResponse dynamicCommentListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload-then-error order must match the constructor, and each member carries its
        // class name in the stream.
        dest.writeParcelable(this.dynamicCommentListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public DynamicCommentList() {
    }

    protected DynamicCommentList(Parcel in) {
        // Each read gets the class loader of the expected type so the class name written earlier
        // can be resolved. A member written as null comes back as null.
        this.dynamicCommentListResponse = in.readParcelable(DynamicCommentListResponse.class
                .getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicCommentList> CREATOR = new Parcelable.Creator<DynamicCommentList>
            () {
        @Override
        public DynamicCommentList createFromParcel(Parcel source) {
            return new DynamicCommentList(source);
        }

        @Override
        public DynamicCommentList[] newArray(int size) {
            return new DynamicCommentList[size];
        }
    };
}
