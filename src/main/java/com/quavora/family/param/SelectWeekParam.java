/*
 * Parcelable holder for a week label, its numeric id and a time string, rebuilt on the receiving
 * side through CREATOR.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectWeekParam implements Parcelable {
	public String week;
	public int weekId;
	public String time;

	public SelectWeekParam() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor, week then weekId then time; swapping two
		// writes would misread every later field.
		dest.writeString(this.week);
		dest.writeInt(this.weekId);
		dest.writeString(this.time);
	}

	protected SelectWeekParam(Parcel in) {
		this.week = in.readString();
		this.weekId = in.readInt();
		this.time = in.readString();
	}

	public static final Parcelable.Creator<SelectWeekParam> CREATOR = new Parcelable.Creator<SelectWeekParam>() {
		@Override
		public SelectWeekParam createFromParcel(Parcel source) {
			return new SelectWeekParam(source);
		}

		@Override
		public SelectWeekParam[] newArray(int size) {
			return new SelectWeekParam[size];
		}
	};
}
