/*
 * Wraps one server reply decoded by Gson, holding either the success payload or an error payload
 * under the JSON keys given in the annotations, and lets the wrapper travel between Android
 * components in a Parcel. writeToParcel and the Parcel constructor must handle the two fields in
 * the same order, success first and error second, because a Parcel carries no field names.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.GetQiNiuUploadTokenResponse;

public class GetQiNiuUploadToken implements Parcelable {

    @SerializedName("GetQiNiuUploadTokenResponse")
    public GetQiNiuUploadTokenResponse getQiNiuUploadTokenResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested class name ahead of its data, or a null marker, so
        // either field may be null here and is read back as null.
        dest.writeParcelable(this.getQiNiuUploadTokenResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public GetQiNiuUploadToken() {
    }

    protected GetQiNiuUploadToken(Parcel in) {
        // The class loader lets readParcelable find the nested type from the class name stored
        // during the write.
        this.getQiNiuUploadTokenResponse = in.readParcelable(GetQiNiuUploadTokenResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetQiNiuUploadToken> CREATOR = new Parcelable.Creator<GetQiNiuUploadToken>() {
        @Override
        public GetQiNiuUploadToken createFromParcel(Parcel source) {
            return new GetQiNiuUploadToken(source);
        }

        @Override
        public GetQiNiuUploadToken[] newArray(int size) {
            return new GetQiNiuUploadToken[size];
        }
    };
}
