/*
 * Holds one page of messages and a more-pages flag, flattening both into a Parcel; the flag byte
 * comes first and the typed message list second, and the Parcel constructor reads them in that
 * same order.
 */
package com.quavora.family.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.SystemMessage;

import java.util.ArrayList;

/**
 * 消息列表
 */
public class SystemMessageListResponse implements Parcelable {

    /**
     * 消息列表是否有下一页
     */
    public boolean hasNext;
    /**
     * 消息列表数据
     */
    public ArrayList<SystemMessage> systemMessages;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        // writeTypedList writes a count followed by each message's fields; a null list is stored
        // as -1 and comes back null, while an empty list comes back empty.
        dest.writeTypedList(this.systemMessages);
    }

    public SystemMessageListResponse() {
    }

    protected SystemMessageListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        this.systemMessages = in.createTypedArrayList(SystemMessage.CREATOR);
    }

    public static final Parcelable.Creator<SystemMessageListResponse> CREATOR = new Parcelable.Creator<SystemMessageListResponse>() {
        @Override
        public SystemMessageListResponse createFromParcel(Parcel source) {
            return new SystemMessageListResponse(source);
        }

        @Override
        public SystemMessageListResponse[] newArray(int size) {
            return new SystemMessageListResponse[size];
        }
    };
}
