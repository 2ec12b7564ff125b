/*
 * Holds one page of homework items plus a more-pages flag and flattens both into a Parcel; the
 * Parcel constructor, reached through CREATOR, reads them back in the same order they were
 * written.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.HomeWork;

import java.util.ArrayList;

/**
 * 作业列表
 */
public class HomeworkListResponse implements Parcelable {

    /**
     * 作业是否有下一页
     */
    public boolean hasNext;
    /**
     * 作业列表
     */
    public ArrayList<HomeWork> homeWorks;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes first as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true, and swapping these two writes without swapping the reads would misalign
        // every field.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.homeWorks);
    }

    public HomeworkListResponse() {
    }

    protected HomeworkListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        this.homeWorks = in.createTypedArrayList(HomeWork.CREATOR);
    }

    public static final Parcelable.Creator<HomeworkListResponse> CREATOR = new Parcelable.Creator<HomeworkListResponse>() {
        @Override
        public HomeworkListResponse createFromParcel(Parcel source) {
            return new HomeworkListResponse(source);
        }

        @Override
        public HomeworkListResponse[] newArray(int size) {
            return new HomeworkListResponse[size];
        }
    };
}
