/*
 * Holds a tab's label, an int image value, an int label color and a description text, and moves
 * them through a Parcel.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnTab2 implements Parcelable {
    public String tabName;
    public int tabImage;
    public int tabNameColor;
    public String tabDesc;

    public LearnTab2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabName);
        // The two ints sit side by side, so swapping tabImage and tabNameColor on only one side
        // would exchange their values without any error.
        dest.writeInt(this.tabImage);
        dest.writeInt(this.tabNameColor);
        dest.writeString(this.tabDesc);
    }

    protected LearnTab2(Parcel in) {
        this.tabName = in.readString();
        this.tabImage = in.readInt();
        this.tabNameColor = in.readInt();
        this.tabDesc = in.readString();
    }

    public static final Parcelable.Creator<LearnTab2> CREATOR = new Parcelable.Creator<LearnTab2>() {
        @Override
        public LearnTab2 createFromParcel(Parcel source) {
            return new LearnTab2(source);
        }

        @Override
        public LearnTab2[] newArray(int size) {
            return new LearnTab2[size];
        }
    };
}
