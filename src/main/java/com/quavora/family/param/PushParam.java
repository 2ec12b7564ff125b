/*
 * Holds one push message: a type string, an int reFid, title, send_time and content. Gson can fill
 * it from JSON by field name, and it can also move through a Parcel. The TYPE_ constants, along
 * with CONVERSATION and HL_SIGN, give named string values for type.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushParam implements Parcelable {

    /**
     * CONVERSATION and TYPE_CONVERSATION hold the same string, so a type of "CONVERSATION" equals
     * either constant.
     */
    public static final String CONVERSATION = "CONVERSATION";

    public static final String TYPE_DYNAMIC = "DYNAMIC";
    public static final String TYPE_BROADCAST = "BROADCAST";
    public static final String TYPE_CONVERSATION = "CONVERSATION";
    public static final String TYPE_TRYST = "TRYST";
    public static final String TYPE_COMMENT = "COMMENT";
    public static final String TYPE_DEMAND = "DEMAND";
    public static final String TYPE_DEMAND_NEW = "DEMAND_NEW";
    public static final String TYPE_DEMAND_SIGN = "DEMAND_SIGN";
    public static final String HL_SIGN = "HL_SIGN";
    public static final String TYPE_REWARD = "REWARD";
    public String type;
    /**
     * Gson reads and writes this field under the JSON key "refid"; without the annotation it would
     * use the name reFid.
     */
    @SerializedName("refid")
    public int reFid;
    public String title;
    public String send_time;
    public String content;

    public PushParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is type, reFid, title, send_time, content, and the Parcel constructor
        // reads in that same sequence; any change must touch both.
        dest.writeString(this.type);
        dest.writeInt(this.reFid);
        dest.writeString(this.title);
        dest.writeString(this.send_time);
        dest.writeString(this.content);
    }

    protected PushParam(Parcel in) {
        this.type = in.readString();
        this.reFid = in.readInt();
        this.title = in.readString();
        this.send_time = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<PushParam> CREATOR = new Parcelable.Creator<PushParam>() {
        @Override
        public PushParam createFromParcel(Parcel source) {
            return new PushParam(source);
        }

        @Override
        public PushParam[] newArray(int size) {
            return new PushParam[size];
        }
    };
}
