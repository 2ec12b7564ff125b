/*
 * Carries four ints about one praise: the dynamic id, the praising user, the praised user and the
 * praise count. It flattens them to a Parcel as four consecutive ints.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseJson implements Parcelable{
    public int dynamicId;
    public int praiseUserId; //点赞人
    public int beenPraiseUserId;//被赞人
    public int praiseNumber; //点赞数

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds no field names, so the constructor below must read these four ints in
        // exactly this order. Swapping two lines on either side would silently swap the values.
        dest.writeInt(this.dynamicId);
        dest.writeInt(this.praiseUserId);
        dest.writeInt(this.beenPraiseUserId);
        dest.writeInt(this.praiseNumber);
    }

    public PraiseJson() {
    }

    protected PraiseJson(Parcel in) {
        this.dynamicId = in.readInt();
        this.praiseUserId = in.readInt();
        this.beenPraiseUserId = in.readInt();
        this.praiseNumber = in.readInt();
    }

    public static final Parcelable.Creator<PraiseJson> CREATOR = new Parcelable.Creator<PraiseJson>() {
        @Override
        public PraiseJson createFromParcel(Parcel source) {
            return new PraiseJson(source);
        }

        @Override
        public PraiseJson[] newArray(int size) {
            return new PraiseJson[size];
        }
    };
}
