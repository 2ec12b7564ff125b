/*
 * Wraps one server reply decoded by Gson for exam scores, holding either the score list response
 * or an error object under the annotated JSON keys, and carries the pair through a Parcel. The
 * caller's flags go to both nested writes, and the constructor reads the fields back in the same
 * order using each type's class loader.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.family.bean.response.ErrorResponse;
import com.quavora.family.bean.response.LearnExamScoreListResponse;

public class LearnExamScoreList implements Parcelable {

    @SerializedName("LearnExamScoreListResponse")
    public LearnExamScoreListResponse learnExamScoreListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.learnExamScoreListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public LearnExamScoreList() {
    }

    protected LearnExamScoreList(Parcel in) {
        // A field written as null is read back as null, so the restored wrapper keeps whichever of
        // the two fields was unset as null.
        this.learnExamScoreListResponse = in.readParcelable(LearnExamScoreListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<LearnExamScoreList> CREATOR = new Parcelable.Creator<LearnExamScoreList>() {
        @Override
        public LearnExamScoreList createFromParcel(Parcel source) {
            return new LearnExamScoreList(source);
        }

        @Override
        public LearnExamScoreList[] newArray(int size) {
            return new LearnExamScoreList[size];
        }
    };
}
