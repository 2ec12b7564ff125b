/*
 * Holds one upload token string and copies it to and from an Android Parcel, so the response can
 * travel in Intents or Bundles; CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取七牛云文件上传token
 */
public class GetQiNiuUploadTokenResponse implements Parcelable {

    /**
     * uploadToken
     */
    public String uploadToken;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The token is the only value written, so the Parcel constructor must read exactly one
        // string back; a null token round-trips as null.
        dest.writeString(this.uploadToken);
    }

    public GetQiNiuUploadTokenResponse() {
    }

    protected GetQiNiuUploadTokenResponse(Parcel in) {
        this.uploadToken = in.readString();
    }

    public static final Parcelable.Creator<GetQiNiuUploadTokenResponse> CREATOR = new Parcelable.Creator<GetQiNiuUploadTokenResponse>() {
        @Override
        public GetQiNiuUploadTokenResponse createFromParcel(Parcel source) {
            return new GetQiNiuUploadTokenResponse(source);
        }

        @Override
        public GetQiNiuUploadTokenResponse[] newArray(int size) {
            return new GetQiNiuUploadTokenResponse[size];
        }
    };
}
