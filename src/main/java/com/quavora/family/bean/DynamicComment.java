/*
 * Represents one comment on a dynamic entry. It holds the text, the time, the owning dynamic id,
 * its own id, a host flag, a praise count, and the commenter's id, avatar URL and name. Its nine
 * fields go through a Parcel in one order that writeToParcel and the Parcel constructor share, and
 * Dynamic relies on this CREATOR to rebuild its comment list.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 动态评论
 */
public class DynamicComment implements Parcelable {

    public String content;//评论内容
    public String createTime;//创建时间
    public int dynamicId;
    public int id;
    public boolean isHost;//true:楼主
    public int praiseNumber;//点赞数
    public int userId;//评论的用户
    public String userHeadUrl;//评论的用户头像
    public String userName;//评论的用户名称

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.dynamicId);
        dest.writeInt(this.id);
        // The boolean is stored as one byte, 1 for true and 0 for false, and read back as byte !=
        // 0.
        dest.writeByte(this.isHost ? (byte) 1 : (byte) 0);
        dest.writeInt(this.praiseNumber);
        dest.writeInt(this.userId);
        dest.writeString(this.userHeadUrl);
        dest.writeString(this.userName);
    }

    public DynamicComment() {
    }

    /**
     * Reads the same nine values in the same order. The string, string, int, int sequence at the
     * start must stay aligned, or ids and text would be misread.
     */
    protected DynamicComment(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readString();
        this.dynamicId = in.readInt();
        this.id = in.readInt();
        this.isHost = in.readByte() != 0;
        this.praiseNumber = in.readInt();
        this.userId = in.readInt();
        this.userHeadUrl = in.readString();
        this.userName = in.readString();
    }

    /**
     * Dynamic passes this to createTypedArrayList to rebuild each comment.
     */
    public static final Parcelable.Creator<DynamicComment> CREATOR = new Parcelable.Creator<DynamicComment>() {
        @Override
        public DynamicComment createFromParcel(Parcel source) {
            return new DynamicComment(source);
        }

        @Override
        public DynamicComment[] newArray(int size) {
            return new DynamicComment[size];
        }
    };
}
