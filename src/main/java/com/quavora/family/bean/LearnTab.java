/*
 * Holds a tab label and an int image value and moves them through a Parcel, with the label first
 * and the image second.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnTab implements Parcelable {
    public String tabName;
    /**
     * This is stored as an int, so the Parcel carries only the number and nothing it may refer to.
     */
    public int tabImage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabName);
        dest.writeInt(this.tabImage);
    }

    public LearnTab() {
    }

    protected LearnTab(Parcel in) {
        this.tabName = in.readString();
        this.tabImage = in.readInt();
    }

    public static final Parcelable.Creator<LearnTab> CREATOR = new Parcelable.Creator<LearnTab>() {
        @Override
        public LearnTab createFromParcel(Parcel source) {
            return new LearnTab(source);
        }

        @Override
        public LearnTab[] newArray(int size) {
            return new LearnTab[size];
        }
    };
}
