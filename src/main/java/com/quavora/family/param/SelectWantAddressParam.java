/*
 * Carries one CourseAddress between screens as a Parcelable, writing it in writeToParcel and
 * reading it back in the Parcel constructor through CREATOR.
 */
package com.quavora.family.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.family.bean.CourseAddress;

public class SelectWantAddressParam implements Parcelable {

	public CourseAddress courseAddress;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null courseAddress is allowed: Parcel writes a null marker and readParcelable then
		// gives back null.
		dest.writeParcelable(this.courseAddress, flags);
	}

	public SelectWantAddressParam() {
	}

	protected SelectWantAddressParam(Parcel in) {
		// The CourseAddress class loader is needed to rebuild the nested object.
		this.courseAddress = in.readParcelable(CourseAddress.class.getClassLoader());
	}

	public static final Parcelable.Creator<SelectWantAddressParam> CREATOR = new Parcelable.Creator<SelectWantAddressParam>() {
		@Override
		public SelectWantAddressParam createFromParcel(Parcel source) {
			return new SelectWantAddressParam(source);
		}

		@Override
		public SelectWantAddressParam[] newArray(int size) {
			return new SelectWantAddressParam[size];
		}
	};
}
