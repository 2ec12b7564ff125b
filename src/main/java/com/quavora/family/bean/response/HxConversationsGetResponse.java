/*
 * Holds the caller's own user entry and a list of other user entries, and flattens both into a
 * Parcel in a fixed order that the Parcel constructor mirrors.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.HxUserList;

import java.util.ArrayList;

/**
 * 获取环信全部好友及自己的信息
 */
public class HxConversationsGetResponse implements Parcelable {
    public HxUserList selfUser;
    public ArrayList<HxUserList> targetUsers;

    public HxConversationsGetResponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object, which is why the reader
        // supplies HxUserList's class loader; the list uses writeTypedList instead, so its
        // elements are rebuilt with HxUserList.CREATOR, and a null for either field round-trips as
        // null.
        dest.writeParcelable(this.selfUser, flags);
        dest.writeTypedList(this.targetUsers);
    }

    protected HxConversationsGetResponse(Parcel in) {
        this.selfUser = in.readParcelable(HxUserList.class.getClassLoader());
        this.targetUsers = in.createTypedArrayList(HxUserList.CREATOR);
    }

    public static final Parcelable.Creator<HxConversationsGetResponse> CREATOR = new Parcelable.Creator<HxConversationsGetResponse>() {
        @Override
        public HxConversationsGetResponse createFromParcel(Parcel source) {
            return new HxConversationsGetResponse(source);
        }

        @Override
        public HxConversationsGetResponse[] newArray(int size) {
            return new HxConversationsGetResponse[size];
        }
    };
}
