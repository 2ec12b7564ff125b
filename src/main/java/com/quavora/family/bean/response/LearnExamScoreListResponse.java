/*
 * Wraps a list of exam score items for passing between Android components; writeToParcel and the
 * Parcel constructor agree on one typed list as the whole payload.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.LearnExamScore;

import java.util.ArrayList;

/**
 * 成绩列表
 */
public class LearnExamScoreListResponse implements Parcelable {
    /**
     * 成绩列表
     */
    public ArrayList<LearnExamScore> learnExamScores;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.learnExamScores);
    }

    public LearnExamScoreListResponse() {
    }

    protected LearnExamScoreListResponse(Parcel in) {
        // createTypedArrayList builds a new ArrayList from the stored count and fills it using
        // LearnExamScore.CREATOR, so the element type read here must match the type written in
        // writeToParcel.
        this.learnExamScores = in.createTypedArrayList(LearnExamScore.CREATOR);
    }

    public static final Parcelable.Creator<LearnExamScoreListResponse> CREATOR = new Parcelable.Creator<LearnExamScoreListResponse>() {
        @Override
        public LearnExamScoreListResponse createFromParcel(Parcel source) {
            return new LearnExamScoreListResponse(source);
        }

        @Override
        public LearnExamScoreListResponse[] newArray(int size) {
            return new LearnExamScoreListResponse[size];
        }
    };
}
