/*
 * Holds a list of DynamicComment items, a hasNext flag and a list of PraiseUser items for an
 * Android Parcel. writeToParcel writes them in that order: comment list, flag byte, praise list.
 * The protected constructor reads them back in the same order, and CREATOR exposes the constructor
 * to the framework.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.DynamicComment;
import com.quavora.family.bean.PraiseUser;

import java.util.ArrayList;

public class DynamicCommentListResponse implements Parcelable {

    public ArrayList<DynamicComment> dynamicComments;
    public boolean hasNext;
    public ArrayList<PraiseUser> praiseUsers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dynamicComments);
        // The flag sits between the two lists, so the reader must take this byte after the first
        // list and before the second.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.praiseUsers);
    }

    public DynamicCommentListResponse() {
    }

    protected DynamicCommentListResponse(Parcel in) {
        // DynamicComment.CREATOR rebuilds each element. A comment list written as null is returned
        // as null.
        this.dynamicComments = in.createTypedArrayList(DynamicComment.CREATOR);
        this.hasNext = in.readByte() != 0;
        // PraiseUser.CREATOR rebuilds each element, and a null praise list comes back as null.
        this.praiseUsers = in.createTypedArrayList(PraiseUser.CREATOR);
    }

    public static final Creator<DynamicCommentListResponse> CREATOR = new Creator<DynamicCommentListResponse>() {
        @Override
        public DynamicCommentListResponse createFromParcel(Parcel source) {
            return new DynamicCommentListResponse(source);
        }

        @Override
        public DynamicCommentListResponse[] newArray(int size) {
            return new DynamicCommentListResponse[size];
        }
    };
}
