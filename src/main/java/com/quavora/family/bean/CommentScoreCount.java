/*
 * Holds three per-level comment counts for a course and lets Android copy them across a Parcel,
 * writing and reading the three ints in one fixed order.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程各等级评论数量统计
 */
public class CommentScoreCount implements Parcelable{

    public int lampGreen;//绿灯评论数量
    public int lampYellow;//黄灯评论数量
    public int lampRed;//红灯评论数量

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is green, yellow, red, and it must match the read order in the Parcel
        // constructor, or counts land in the wrong fields.
        dest.writeInt(this.lampGreen);
        dest.writeInt(this.lampYellow);
        dest.writeInt(this.lampRed);
    }

    public CommentScoreCount() {
    }

    protected CommentScoreCount(Parcel in) {
        this.lampGreen = in.readInt();
        this.lampYellow = in.readInt();
        this.lampRed = in.readInt();
    }

    /**
     * Android finds this CREATOR by reflection to rebuild instances, and newArray serves typed
     * array unparceling.
     */
    public static final Parcelable.Creator<CommentScoreCount> CREATOR = new Parcelable.Creator<CommentScoreCount>() {
        @Override
        public CommentScoreCount createFromParcel(Parcel source) {
            return new CommentScoreCount(source);
        }

        @Override
        public CommentScoreCount[] newArray(int size) {
            return new CommentScoreCount[size];
        }
    };
}
