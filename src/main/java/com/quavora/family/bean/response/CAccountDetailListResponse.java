/*
 * Holds one page of AccountConsumeDetail entries plus a hasNext flag for paging, and flattens both
 * into a Parcel. The list is written first and the flag second, and the Parcel constructor used by
 * CREATOR reads them back in that order.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.AccountConsumeDetail;

import java.util.ArrayList;

public class CAccountDetailListResponse implements Parcelable {

    public ArrayList<AccountConsumeDetail> accountConsumeDetails;

    public boolean hasNext;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, and createTypedArrayList then returns null rather
        // than an empty list.
        dest.writeTypedList(accountConsumeDetails);
        dest.writeByte(hasNext ? (byte) 1 : (byte) 0);
    }

    public CAccountDetailListResponse() {
    }

    protected CAccountDetailListResponse(Parcel in) {
        accountConsumeDetails = in.createTypedArrayList(AccountConsumeDetail.CREATOR);
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        hasNext = in.readByte() != 0;
    }

    public static final Creator<CAccountDetailListResponse> CREATOR = new Creator<CAccountDetailListResponse>() {
        @Override
        public CAccountDetailListResponse createFromParcel(Parcel source) {
            return new CAccountDetailListResponse(source);
        }

        @Override
        public CAccountDetailListResponse[] newArray(int size) {
            return new CAccountDetailListResponse[size];
        }
    };
}
