/*
 * Wraps a list of LearnPath items and moves it through a Parcel as one typed list, with CREATOR
 * rebuilding the response via the protected constructor.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.LearnPath;

import java.util.ArrayList;

/**
 * 学习路径列表
 */
public class LearnSchoolListResponse implements Parcelable {

    /**
     * 学习路径列表
     */
    public ArrayList<LearnPath> learnPaths;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.learnPaths);
    }

    public LearnSchoolListResponse() {
    }

    protected LearnSchoolListResponse(Parcel in) {
        // Reading returns a fresh list built by LearnPath.CREATOR; an empty list round-trips as
        // empty and a null list as null, because the stored count tells the two apart.
        this.learnPaths = in.createTypedArrayList(LearnPath.CREATOR);
    }

    public static final Parcelable.Creator<LearnSchoolListResponse> CREATOR = new Parcelable.Creator<LearnSchoolListResponse>() {
        @Override
        public LearnSchoolListResponse createFromParcel(Parcel source) {
            return new LearnSchoolListResponse(source);
        }

        @Override
        public LearnSchoolListResponse[] newArray(int size) {
            return new LearnSchoolListResponse[size];
        }
    };
}
