/*
 * Models one posted dynamic entry: its text, counters for rewards, comments and praises, its
 * scene, its author, and nested lists of comments, materials and praise records. writeToParcel
 * emits ints, strings, booleans as bytes, nested lists and the User object in one long fixed
 * sequence, and the Parcel constructor consumes that sequence in the same order. Nested types are
 * parceled by their own CREATORs, so changing any of them also changes this format.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Dynamic implements Parcelable {


    /**
     * Counts and amounts are plain ints. Nothing here keeps them, or materialNumber, equal to the
     * sizes of the lists this object carries.
     */
    public int rewardAmount;//打赏总金额
    public int rewardNumber;//打赏人数
    public int commentNumbers;//评论数
    public String content;
    public int distance;//距离
    public String createTime;//创建时间
    public int praiseNumbers;//点赞数
    public int sceneId;//场景ID
    public String sceneName;//场景名称
    public String status;//状态
    public int userId;//用户ID
    public ArrayList<DynamicComment> dynamicComments;
    public int id;//itemid
    public boolean isPraised;//是否点赞
    public boolean isComment;//是否评论

    public User user;//用户
    public boolean isReward;//是否打赏
    public int materialNumber;//图片视频总数
    public ArrayList<Materials> materials;
    public ArrayList<PraiseRecord> praiseRecords;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rewardAmount);
        dest.writeInt(this.rewardNumber);
        dest.writeInt(this.commentNumbers);
        dest.writeString(this.content);
        dest.writeInt(this.distance);
        dest.writeString(this.createTime);
        dest.writeInt(this.praiseNumbers);
        dest.writeInt(this.sceneId);
        dest.writeString(this.sceneName);
        dest.writeString(this.status);
        dest.writeInt(this.userId);
        // The comment list sits between userId and id in the stream. Its length prefix tells the
        // reader how many DynamicComment records to consume, and a null list comes back as null.
        dest.writeTypedList(this.dynamicComments);
        dest.writeInt(this.id);
        // Each boolean becomes one byte, 1 or 0, and is read back as byte != 0.
        dest.writeByte(isPraised ? (byte) 1 : (byte) 0);
        dest.writeByte(isComment ? (byte) 1 : (byte) 0);
        // User is written with its class name so the reader can instantiate it, and a null user
        // round-trips as null.
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.isReward ? (byte) 1 : (byte) 0);
        dest.writeInt(this.materialNumber);
        dest.writeTypedList(this.materials);
        dest.writeTypedList(this.praiseRecords);
    }

    public Dynamic() {
    }

    /**
     * This must mirror writeToParcel exactly. For instance, reading isComment before isPraised
     * would swap the two flags without any error, since both are single bytes.
     */
    protected Dynamic(Parcel in) {
        this.rewardAmount = in.readInt();
        this.rewardNumber = in.readInt();
        this.commentNumbers = in.readInt();
        this.content = in.readString();
        this.distance = in.readInt();
        this.createTime = in.readString();
        this.praiseNumbers = in.readInt();
        this.sceneId = in.readInt();
        this.sceneName = in.readString();
        this.status = in.readString();
        this.userId = in.readInt();
        this.dynamicComments = in.createTypedArrayList(DynamicComment.CREATOR);
        this.id = in.readInt();
        this.isPraised = in.readByte() != 0;
        this.isComment = in.readByte() != 0;
        // Passes User's class loader so the stored class name can be resolved.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.isReward = in.readByte() != 0;
        this.materialNumber = in.readInt();
        this.materials = in.createTypedArrayList(Materials.CREATOR);
        this.praiseRecords = in.createTypedArrayList(PraiseRecord.CREATOR);
    }

    public static final Parcelable.Creator<Dynamic> CREATOR = new Parcelable.Creator<Dynamic>() {
        @Override
        public Dynamic createFromParcel(Parcel source) {
            return new Dynamic(source);
        }

        @Override
        public Dynamic[] newArray(int size) {
            return new Dynamic[size];
        }
    };
}
